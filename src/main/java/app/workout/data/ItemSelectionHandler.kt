package app.workout.data

import selection.SelectedItem

/**
 * Receives the item picked in a selection list.
 */
fun interface ItemSelectionHandler {
    fun onItemSelected(item: SelectedItem)
}
