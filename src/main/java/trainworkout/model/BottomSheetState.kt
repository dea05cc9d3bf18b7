package trainworkout.model

/** The train screen's bottom sheet as stored with the workout in progress: its state and whether it is open. */
data class BottomSheetState(val state: String, val isOpen: Boolean)
