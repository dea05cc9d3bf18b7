package config

import androidx.compose.ui.unit.dp

/** Margins of the force-update screen: the image from the top and sides, the text block from the top. */
val ImageTopMargin = 96.dp
val ImageHorizontalMargin = 40.dp
val ContentTopMargin = 340.dp
