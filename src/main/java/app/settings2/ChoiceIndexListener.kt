/*
 * Records the tapped row of a single-choice dialog in a shared IntRef, where the dialog's button
 * listener later reads it.
 */
package app.settings2

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Stores the selected choice index.
 */
class ChoiceIndexListener(private val selectedIndex: Ref.IntRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        selectedIndex.element = which
    }
}
