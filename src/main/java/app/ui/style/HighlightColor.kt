package app.ui.style

/** Colour of highlighted (enabled) inline text, e.g. the beta feedback sentence. */
val highlightColor = ThemeColors.highlight
