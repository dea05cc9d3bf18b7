/*
 * Handles clicks for two unrelated screens, choosing by the index given at construction. Index 0
 * treats the owner as the gender screen: it records a prefer-not-to-say choice and, when hosted by
 * the onboarding activity, stacks a page fragment that is told its position among the onboarding
 * screens. Any other index treats the owner as the settings screen, resets the stored workout type
 * and confirms with a snackbar.
 */
package onboarding

import android.os.Bundle
import android.view.View
import app.ui.collapse.BaseScreenFragment
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import com.gartedor.fitness.ui.settings.SettingsFragment
import app.goal.Gender2
import app.injection.ExplanationView
import workout.WorkoutType

class ButtonClickListener(
    private val owner: BaseScreenFragment,
    private val index: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // This cast throws a ClassCastException unless index 0 is paired only with the
                // gender screen, as the settings cast below does for other indexes.
                val fragment = owner as SelectGenderFragment
                fragment.viewModel.selectGender(Gender2.PreferNotToSay)

                val activity = fragment.activity as? OnBoardingActivity
                if (activity != null) {
                    val f = OnboardingPageFragment()
                    val bundle = Bundle()
                    val steps = activity.onBoardingFragment.adapter!!.screens()
                    // Page numbers are one-based. Screens [WELCOME, GENDER, DOB] give pageIndex 2
                    // and totalPage 3, and if GENDER is absent, indexOf yields -1 and pageIndex
                    // becomes 0.
                    bundle.putInt("pageIndex", steps.indexOf(ExplanationView.Screen.GENDER) + 1)
                    bundle.putInt("totalPage", activity.onBoardingFragment.adapter!!.screens().size)
                    f.arguments = bundle

                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    // add, not replace, keeps the gender screen underneath. The back-stack entry
                    // lets Back pop the page with the fade-out animation.
                    transaction.add(R.id.fragment_container, f, OnboardingPageFragment::class.java.simpleName)
                    transaction.addToBackStack(OnboardingPageFragment::class.java.simpleName)
                    transaction.commit()
                }
            }
            else -> {
                val fragment = owner as SettingsFragment
                val binding = fragment.binding!!
                val viewModel = fragment.viewModel
                viewModel.workoutTypeRepository.saveWorkoutType(WorkoutType.NotSet)

                val responseMessage = fragment.getString(R.string.responses_settings_workout_type_cleared)
                val duration = Snackbar.LENGTH_SHORT
                Snackbar.make(binding.scrollView, responseMessage, duration).show()
            }
        }
    }
}
