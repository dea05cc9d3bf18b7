/*
 * Sends the trimmed e-mail field text to the fragment listener's openLogin, and does nothing when
 * no listener is set.
 */
package app.login

import android.view.View
import com.gartedor.fitness.ui.authentication.login.LoginFragment

class EmailSubmitClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = this.fragment
        val action = fragment.binding!!.email.text.toString().trim()
        val listener = fragment.listener
        listener?.openLogin(action)
    }
}
