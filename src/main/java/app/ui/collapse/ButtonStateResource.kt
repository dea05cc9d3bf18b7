/*
 * Holds a background drawable, text color and optional start icon.
 */
package app.ui.collapse

data class ButtonStateResource(val bgDrawable: Int, val textColor: Int, val startIcon: Int?)
