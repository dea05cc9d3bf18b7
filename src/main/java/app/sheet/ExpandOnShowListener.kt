/*
 * When a bottom sheet dialog is shown, makes its sheet fill the parent's height and sets it to the
 * fully expanded state.
 */
package app.sheet

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(val owner: BaseBottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // A dialog of another type, or one without the design_bottom_sheet view, is left
        // unchanged.
        val d = di as? BottomSheetDialog
        val command = d?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (command != null) {
            val behavior = BottomSheetBehavior.from(command)

            // Peek height is set to the whole system display height in pixels.
            val displayMetrics = Resources.getSystem().displayMetrics
            val height = displayMetrics.heightPixels

            behavior.peekHeight = height

            val layoutParams = command.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params are assigned back so the MATCH_PARENT height is applied to the sheet
            // view.
            command.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
