package app.threading

import androidx.compose.ui.unit.IntSize

/** Options of one image load; an imageSize with a side of 0 or less means the layout's size is used. */
data class ImageOptions(val imageSize: IntSize = IntSize(-1, -1), val contentDescription: String = "")
