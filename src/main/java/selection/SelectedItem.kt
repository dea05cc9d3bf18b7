package selection

/**
 * An item the user picked in a selection list.
 */
interface SelectedItem
