package app.compose.theme

import androidx.compose.ui.unit.dp

/** Corner radius of the top corners of bottom sheets. */
val sheetCornerRadius = 16.dp
