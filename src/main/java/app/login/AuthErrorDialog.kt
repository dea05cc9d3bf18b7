/*
 * Shows a modal alert for an authentication error: showError maps the error's type to a title and
 * message resource pair, then builds and shows a dialog whose single positive button has no
 * listener and simply dismisses it.
 */
package app.login

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog
import auth.state.AuthError

class AuthErrorDialog(
    context: ContextWrapper
) {
    val context: Context = context

    fun showError(error: AuthError) {
        // Title and message string resources, picked by the error type's position in its enum.
        val (title, message) = when (error.type.ordinal) {
            0 -> 2132018285 to 2132018284
            1 -> 2132018289 to 2132018288
            2 -> 2132018287 to 2132018286
            3 -> 2132018279 to 2132018278
            4 -> 2132018281 to 2132018280
            // Ordinal 5 uses the same pair as ordinal 1, so those two error types show identical
            // text.
            5 -> 2132018289 to 2132018288
            else -> throw NoWhenBranchMatchedException()
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(2132017416, null)
        builder.show()
    }
}
