/*
 * Stores the tapped weight-unit row in the shared IntRef that the unit dialog's positive button
 * reads.
 */
package app.settings2

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Stores the selected weight unit index.
 */
class UnitIndexListener(private val selectedIndex: Ref.IntRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        selectedIndex.element = which
    }
}
