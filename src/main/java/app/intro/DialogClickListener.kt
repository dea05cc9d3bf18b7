/*
 * Routes a dialog button click by kind. Kind 0 records the clicked button's index in an int
 * holder, and any other kind forwards the click to the workout fragment's handler.
 */
package app.intro

import android.content.DialogInterface
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import kotlin.jvm.internal.Ref

class DialogClickListener(private val kind: Int, private val target: Any?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast of target throws ClassCastException if it does not fit the kind.
        when (kind) {
            // Kind 0 stores the clicked button in a captured int holder
            0 -> (target as Ref.IntRef).element = which
            else -> PerformWorkoutFragment.onDialogButtonClicked(
                target as PerformWorkoutFragment,
                dialog,
                which
            )
        }
    }
}
