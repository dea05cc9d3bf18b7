/*
 * Waits until the password dialog is on screen and then gives its positive button a
 * LoginClickListener, since AlertDialog returns its buttons only after it has been shown.
 */
package app.ui.main

import android.content.DialogInterface
import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.gartedor.fitness.ui.MainActivity

class DialogShowListener(
    private val activity: MainActivity,
    private val progressIndicator: CircularProgressIndicator
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // passwordDialog must be set before the dialog is shown, or the !! throws here.
        val dialog = activity.passwordDialog!!
        val button: View = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener(
            LoginClickListener(activity, progressIndicator)
        )
    }
}
