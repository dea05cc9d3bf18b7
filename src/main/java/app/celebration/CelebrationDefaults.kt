package app.celebration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Defaults of the celebration share image: the space above an item that gives none. */
object CelebrationDefaults {
    val defaultTopMargin: Dp = 24.dp
}
