/*
 * Routes a click to one of two activities by the kind code set at construction: 0 starts a
 * password reset on a MainActivity, and any other value sends a back press to a GsWebViewActivity.
 */
package app.ui.main

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.ResetPasswordListener
import com.gartedor.fitness.ui.webview.GsWebViewActivity

class ClickDispatcher(
    private val activity: AppCompatActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 must be paired with a MainActivity or the cast throws; a user with no email
            // is sent to the reset as an empty string.
            0 -> {
                (activity as MainActivity).run {
                    invalidPasswordProgress.visibility = View.VISIBLE

                    val vm = viewModel
                    val email = services.userRepository.currentUser().email ?: ""
                    val listener = ResetPasswordListener(vm)

                    vm.accountRepository.resetPassword(email, listener)
                }
            }
            else -> {
                (activity as GsWebViewActivity).onBackPressed()
            }
        }
    }
}
