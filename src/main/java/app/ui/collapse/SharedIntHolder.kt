package app.ui.collapse

object SharedIntHolder {
    /**
     * Process-wide and unsynchronized. Stays null until some caller sets it.
     */
    var sharedValue: Int? = null

    /** The same value under the name the inset readers use. */
    var value: Int?
        get() = sharedValue
        set(newValue) {
            sharedValue = newValue
        }
}
