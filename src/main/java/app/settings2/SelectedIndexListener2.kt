/*
 * Copies the tapped row index of a single-choice dialog into a shared IntRef for a later button
 * listener.
 */
package app.settings2

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class SelectedIndexListener2(private val selectedIndex: Ref.IntRef) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        selectedIndex.element = which
    }
}
