/*
 * Zero-argument function whose result depends on type. With 0 it builds a ViewCustomPlanFactory
 * from the fragment's user view model, plan id, repository and tracking use case. Any other value
 * makes two tracking calls on the confirmation fragment's view model and returns Unit. The
 * fragment must match the type, or the cast throws ClassCastException.
 */
package app.customplan2

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactories
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment

class FragmentActionFactory(
    val fragment: Fragment,
    val type: Int
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 ->
            (fragment as ViewCustomPlanFragment).run {
                ViewModelFactories.ViewCustomPlanFactory(
                    userViewModel, viewModelLazy.value.planId, repository, workoutTrackingUseCase
                )
            }
        else ->
            (fragment as Gartedor66ConfirmationFragment).run {
                viewModel.run {
                    trackAbandonChallenge()
                    trackEvent("gs66-end", "end", null, "tap")
                }
                Unit
            }
    }
}
