/*
 * Turns a sign-up error state into an alert dialog. The error kind picks a title, a message and
 * possibly a field to focus. The OK button hands that field to ShowKeyboardOnClickListener, which
 * focuses it and forces the keyboard open. A null state shows nothing.
 */
package app.ui.listeners2

import El.D_2
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AlertDialog
import auth.state.AuthErrorState
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import kotlin.jvm.internal.Ref

/**
 * Show a dialog for sign-up errors due to invalid parameters entered by the user
 */
class SignUpErrorDialogHandler(private val activity: CreateAccountActivity) :
    Function1<AuthErrorState?, Unit> {
    override fun invoke(p1: AuthErrorState?) {

        p1?.let { state ->
            val binding = activity.binding
            // Field to focus once the dialog button is clicked, if any
            var viewHolder = Ref.ObjectRef<View>()

            // Zero means no message resource was chosen, and the builder below checks for it
            // before calling setMessage.
            var dialogTitle: Int = 0
            var dialogMessage: Int = 0
            var formattedMessage: Spanned? = null

            // Pick the dialog text and the field to focus for the error kind
            when (state.kind) {
                AuthErrorState.Kind.PASSWORD_ERROR -> {
                    dialogTitle = R.string.create_accounts_error_password_title
                    dialogMessage = R.string.create_accounts_error_password_message
                }

                AuthErrorState.Kind.EMAIL_ERROR -> {
                    viewHolder.element = binding.content.email
                    dialogTitle = R.string.create_accounts_error_email_title
                    dialogMessage = R.string.create_accounts_error_email_message
                }

                AuthErrorState.Kind.NAME_ERROR -> {
                    dialogTitle = R.string.create_accounts_error_name_title
                    dialogMessage = R.string.create_accounts_error_name_title
                }

                AuthErrorState.Kind.FIELDS_ERROR -> {
                    dialogTitle = R.string.create_accounts_error_several_details_title
                    dialogMessage = R.string.create_accounts_error_several_details_message
                }

                AuthErrorState.Kind.SPECIFIC_FIELDS_ERROR -> {
                    // Format the message if there is an error with a specific field
                    dialogMessage = 0
                    // The messages are passed to D_2.K, and the result, when not null, becomes the
                    // dialog text. Newlines become <br /> because HTML rendering drops plain line
                    // breaks, so "Too short\nAdd a digit" keeps its two lines.
                    formattedMessage =
                        state.messages?.let { D_2.K(it) as AuthErrorState.FieldError? }?.let { fieldError ->
                            Html.fromHtml(
                                fieldError.text.replace("\n", "<br />"),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                    dialogTitle = R.string.create_accounts_error_title
                }
            }


            // Build the signup error message
            val errorDialog =
                AlertDialog.Builder(activity).apply {
                    // A formatted message takes priority over a resource id. With neither, the
                    // dialog shows only a title and the button.
                    if (formattedMessage != null) setMessage(formattedMessage) else if (dialogMessage != 0) setMessage(dialogMessage)
                    setTitle(dialogTitle)
                    setPositiveButton(
                        R.string.created_new_plan_ok,
                        ShowKeyboardOnClickListener(viewHolder, activity)
                    )
                }
            errorDialog.show()
        }
    }
}
