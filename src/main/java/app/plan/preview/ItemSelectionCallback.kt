package app.plan.preview

/**
 * Receives the chosen position together with its item text, and the id of a chosen workout.
 */
interface ItemSelectionCallback {
    fun onItemSelected(selectedIndex: Int, selectedItem: String)
    fun onWorkoutSelected(id: String)
}
