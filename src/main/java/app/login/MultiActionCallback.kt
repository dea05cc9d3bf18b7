/*
 * Dispatches by kind, and the target's type depends on the kind. Kind 0 scrolls the login screen
 * on a true result, kind 1 forwards a String to a stored function, kind 2 applies a value to the
 * result, and other kinds return content with isOptedIn flipped.
 */
package app.login

import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import X.B1_2
import q0.h0_2

class MultiActionCallback(val kind: Int, val target: Any) : (Any) -> Any {
    override fun invoke(res: Any): Any {
        when (this.kind) {
            0 -> {
                val fragment = this.target as LoginFragment
                val isLoggingIn = res as Boolean
                if (isLoggingIn) {

                  // The scroll task is posted so it runs later on the view's thread, and with no
                  // fragment view the bottom passed is 0.
                  fragment.binding!!.scrollView.post(ScrollRestoreTask(
                            fragment.binding!!.scrollView,
                            fragment.binding!!.headerBinding.appBar,
                            fragment.view?.bottom ?: 0))
                }
                return Unit
            }
            1 -> {
                val res = res as String
                (this.target as (String) -> Unit).invoke(res)
                return Unit
            }
            2 -> {
                val type = this.target as B1_2
                val navBuilder = res as h0_2
                // Both calls get the same value converted to Float, and a non-Number value throws.
                navBuilder.k((type.getValue() as Number).toFloat())
                navBuilder.t((type.getValue() as Number).toFloat())
                return Unit
            }
            else -> {
                val content = this.target as LoyaltyOverviewViewModel.ViewState.Content
                val state = res as LoyaltyOverviewViewModel.ViewState
                return content.copy(isOptedIn = !content.isOptedIn)
            }
        }
    }
}
