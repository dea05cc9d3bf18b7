/*
 * Writes the tapped row index into the shared IntRef, where a separate confirm handler reads it
 * once the dialog is accepted.
 */
package app.settings2

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

internal class SelectedIndexListener(
    private val selectedIndex: Ref.IntRef
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, which: Int
    ) {
        selectedIndex.element = which
    }
}
