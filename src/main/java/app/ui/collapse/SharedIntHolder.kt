package app.ui.collapse

object SharedIntHolder {
    /**
     * Process-wide and unsynchronized. Stays null until some caller sets it.
     */
    var sharedValue: Int? = null
}
