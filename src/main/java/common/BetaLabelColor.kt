package common

import androidx.compose.ui.graphics.Color

/** Colour of the beta programme page's label (the "progress beta" heading). */
val betaLabelColor = Color(0xFF009ACE)
