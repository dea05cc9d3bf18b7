/*
 * Provides an ActionMode callback that refuses every action mode.
 */
package core.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class NoOpActionModeCallback: ActionMode.Callback {
    /**
     * Returning false here cancels the mode before it starts, so no contextual toolbar or menu
     * appears.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu) = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
