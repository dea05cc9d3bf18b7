package app.systembanner

import android.animation.ValueAnimator
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Moves the token expiry banner by its top margin on every frame of the slide animation.
 */
class BannerUpdateListener(
    private val layoutParams: LinearLayoutCompat.LayoutParams,
    private val bannerController: TokenExpiryBannerImpl
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.topMargin = animation.animatedValue as Int
        // Setting the params again lays the banner out with the new margin.
        bannerController.binding.content.layoutParams = layoutParams
    }
}
