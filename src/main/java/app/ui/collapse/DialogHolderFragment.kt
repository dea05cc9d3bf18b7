package app.ui.collapse

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * onCreateDialog always returns this same instance instead of building a new one.
 */
class DialogHolderFragment(val heldDialog: AlertDialog) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = heldDialog
}
