/*
 * Kind 0 toggles password visibility on the login screen and uses the close button's selected
 * state as the flag. Any other kind passes the click to ExerciseCardView.onActionTapped.
 */
package app.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.gartedor.fitness.ui.perform.ExerciseCardView

class ToggleClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as LoginFragment

                val binding = fragment.binding!!
                binding.closeButton.isSelected = !fragment.binding!!.closeButton.isSelected
                // Selected shows the password as plain text, and unselected masks it again.
                if (fragment.binding!!.closeButton.isSelected) {

                  fragment.binding!!.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {

                  fragment.binding!!.password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back after the last character once the transformation method has
                // been swapped.
                fragment.binding!!.password.setSelection(fragment.binding!!.password.text.toString().length)
                return
            }
            else ->
            ExerciseCardView.onActionTapped(this.target as ExerciseCardView, v)
        }
    }
}
