/*
 * Restyles an AppCompatButton from a ButtonStateResource by setting its background drawable, its
 * text colour and an optional start icon.
 */
package app.ui.collapse

import androidx.appcompat.widget.AppCompatButton

fun AppCompatButton.applyButtonState(stateRes: ButtonStateResource) {
    background = context.getDrawable(stateRes.bgDrawable)
    setTextColor(context.getColor(stateRes.textColor))
    // A null startIcon becomes 0, which clears any start drawable.
    setCompoundDrawablesWithIntrinsicBounds(stateRes.startIcon ?: 0, 0, 0, 0)
}
