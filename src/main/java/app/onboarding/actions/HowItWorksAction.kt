/*
 * Handles a tap chosen by actionId: id 0 treats content as a HowItWorksFragment, reports a CTA tap
 * and navigates, while any other id treats content as a function and calls it.
 */
package app.onboarding.actions

import tracking.ScreenRoute
import app.navigation.NavigationUtils
import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment

class HowItWorksAction(
    private val actionId: Int,
    private val content: Any

) : Function0<Unit> {

    override fun invoke() {
        when (actionId) {
            0 -> {
                    val fragment = content as HowItWorksFragment
                    val viewModel = fragment.viewModel
                    val listTab = ScreenRoute.WorkoutSummary
                    val menuTab = fragment.requireContext()
                    viewModel.trackCtaTap(
                        screenName = "gs66-join",
                        ctaName = menuTab.getString(2132017742)
                    )
                    // The nav controller is looked up by view id through NavigationUtils; if none
                    // is found, the safe call skips navigation, though the tap has already been
                    // tracked.
                    val navController = NavigationUtils.findNavController(fragment, 2131362598)
                    var int = 2131361894
                    navController?.navigate(int, null, null)
                }

         else -> {
                    // For any id other than 0, content must be a no-argument function, and its
                    // result is ignored.
                    val listTab = content as () -> Any?
                    listTab.invoke()
                }
            }
        }
    }
