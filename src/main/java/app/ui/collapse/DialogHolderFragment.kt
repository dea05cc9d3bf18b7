package app.ui.collapse

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * onCreateDialog always returns this same instance instead of building a new one. Recreated by the system (the
 * screen turned or restored), it holds none, as the old dialog's buttons acted on the old screen, so it closes.
 */
class DialogHolderFragment(val heldDialog: AlertDialog? = null) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (heldDialog == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = heldDialog ?: super.onCreateDialog(savedInstanceState)
}
