/*
 * Routes one argument, chosen by id, either to ExerciseDao_Impl.loadAssets or to the
 * reset-password view model. viewModel and p must have the types the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
package app.exercise2

import android.util.Patterns
import androidx.collection.ArrayMap
import asset.AssetEntity
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewState
import resetpassword.ResetPasswordFragment

// id 0 forwards to the explanation view model, any other id validates the reset-password e-mail
class ViewModelCallback(
    val id: Int,
    val viewModel: Any
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (id) {
            0 -> {
                // The generic cast is unchecked, so a map holding other value types is not
                // rejected at this line.
                @Suppress("UNCHECKED_CAST")
                (viewModel as ExerciseDao_Impl).loadAssets(p as ArrayMap<String, AssetEntity>)
            }
            else -> {
                val frag = viewModel as ResetPasswordFragment

                val msg = p as String
                val localViewModel = frag.viewModel as ResetPasswordViewModel
                when {
                    // Each call sets exactly one of the two states. A string the platform e-mail
                    // pattern rejects, such as one without an @ sign, gives Failure.
                    !Patterns.EMAIL_ADDRESS.matcher(msg).matches() -> localViewModel.setState(ResetPasswordViewState.Failure)
                    else -> localViewModel.setState(ResetPasswordViewState.Success)
                }
            }
        }
    }
}
