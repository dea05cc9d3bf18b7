/*
 * Callbacks AutoHideController fires after it shows or hides its views.
 */
package app.ui.collapse

interface AutoHideListener {
    fun onShown()
    fun onHidden()
}
