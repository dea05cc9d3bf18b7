package app.dravorix

import android.animation.ValueAnimator
import androidx.appcompat.widget.LinearLayoutCompat

class BannerUpdateListener(
    private val layoutParams: LinearLayoutCompat.LayoutParams,
    private val bannerController: TokenExpiryBannerImpl
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator comes from ValueAnimator.ofInt, so its values are the banner's top margin in px.
        layoutParams.topMargin = animator.animatedValue as Int
        bannerController.binding.content.layoutParams = layoutParams
    }
}
