/*
 * Routes one result by kind: kind 0 treats the target as a LoginFragment and posts the String
 * result as its view model's e-mail error, while any other kind expects a MutableCustomPlan target
 * and a Boolean result.
 */
package app.login

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.ui.authentication.login.LoginFragment

class DispatchingCallback(val kind: Int, val target: Any) : (Any) -> Unit {
    override fun invoke(res: Any) {
        when (this.kind) {
            0 -> {
                val fragment = target as LoginFragment
                // A non-String result throws ClassCastException here, before any error is posted.
                val res = res as String

                fragment.viewModel.mutableEmailError.postValue(res)
                return
            }
            else -> {
                val copy = this.target as MutableCustomPlan
                val isPublic = res as Boolean
                if (isPublic) {
                    copy.id
                } else {
                    copy.id
                }
                return
            }
        }
    }
}
