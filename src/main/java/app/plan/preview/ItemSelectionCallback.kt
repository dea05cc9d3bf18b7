package app.plan.preview

/**
 * Receives the chosen position together with its item text, and any title change.
 */
interface ItemSelectionCallback {
    fun onItemSelected(selectedIndex: Int, selectedItem: String)
    fun onTitleChanged(title: String)
}
