/*
 * Declares visibility flags plus show, hide, dismiss and clear operations.
 */
package app.ui.tooltip

interface TooltipController {
    val isShowing: Boolean
    val isEnabled: Boolean
    val shouldShow: Boolean
    fun dismiss()
    fun show()
    fun hide()
    fun clear()
}
