/*
 * Loads a male or female illustration into the success screen's image view each time the observed
 * state changes, cross-fading from the previous image.
 */
package onboarding

import com.gartedor.fitness.R
import androidx.lifecycle.Observer
import app.goal.Gender2
import app.onboarding2.OnboardingSuccessState
import com.gartedor.fitness.common.api.ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class GenderImageObserver(private val fragment: OnboardingSuccessFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ImageLoader(fragment.requireContext())
            .load(
                if ((value as OnboardingSuccessState).userGender == Gender2.Male) {
                    // Every value other than Male gets the female image.
                    R.drawable.ic_icon_male_280
                } else {
                    R.drawable.ic_icon_female_280
                }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding!!.imageView)
    }
}
