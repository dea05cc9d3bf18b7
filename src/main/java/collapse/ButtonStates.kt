package collapse

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.collapse.ButtonStateResource

/**
 * Shows a button in the given state: its background, text colour and start icon.
 */
fun applyButtonState(button: TextView, state: ButtonStateResource) {
    button.setBackgroundResource(state.bgDrawable)
    button.setTextColor(ContextCompat.getColor(button.context, state.textColor))
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(state.startIcon ?: 0, 0, 0, 0)
}
