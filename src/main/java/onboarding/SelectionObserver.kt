/*
 * Reacts to gender events by restyling the two gender buttons and the picture from the fragment's
 * per-gender lookup tables. It then passes the event's next-button flag to the parent when the
 * parent implements OnboardingActions. Any event other than SetGender throws.
 */
package onboarding

import androidx.lifecycle.Observer
import app.ui.collapse.applyButtonState
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.onboarding.viewmodels.GenderEvent
import app.injection.OnboardingActions

/**
 * A simple observer to manage interaction with gender-specific views on screen.
 * Will update related views to match the desired gender state (initial or selected)
 * and enables the next button accordingly.
 */
class SelectionObserver(
    private val fragment: SelectGenderFragment,
  
) : Observer<GenderEvent> {

    override fun onChanged(event: GenderEvent) {
        when (event) {
            is GenderEvent.SetGender -> {
                val gender = event.gender
                val binding = fragment.binding!!

                // The male state goes to secondButton and the female state to firstButton. A
                // gender missing from a table leaves that view unchanged.
                fragment.maleButtonStates[gender]?.apply {
                    val button = binding.secondButton
                    button.applyButtonState(this)
                }

                fragment.femaleButtonStates[gender]?.apply {
                    val button = binding.firstButton
                    button.applyButtonState(this)
                }

                fragment.genderImages[gender]?.apply {
                    binding.image.run {
                        // Loads the picture for the chosen gender with a cross-fade from the
                        // current one.
                        ImageLoader(fragment.requireContext())
                            .load(this@apply)
                            .transition(withCrossFade())
                            .into(this)
                    }
                }

                fragment.parentFragment
                    .let { it as? OnboardingActions }
                    ?.setNextEnabled(event.isNextButtonEnabled)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
