package app.ui.listeners2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity
import kotlin.jvm.internal.Ref

/**
 * Focus the invalid input field and show the keyboard when the dialog button is clicked.
 */
class ShowKeyboardOnClickListener(
    private val viewHolder: Ref.ObjectRef<View>,
    private val activity: CreateAccountActivity
) : DialogInterface.OnClickListener {
    /**
     * Runs on the dialog's OK button. Only an email error stores a field in the holder, so for
     * other errors this does nothing.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        // Show the keyboard for the invalid field
        if (viewHolder.element != null) {
            viewHolder.element!!.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested first so the keyboard opens for the field that was just focused.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
