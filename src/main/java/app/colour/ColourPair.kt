package app.colour

import androidx.compose.ui.graphics.Color

/** A colour for the dark (active) screen and one for the light (inactive) one. */
data class ColourPair(val active: Color, val inactive: Color)
