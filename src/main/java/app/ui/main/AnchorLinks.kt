@file:JvmName("AnchorLinks")

package app.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Links a horizontal anchor with a margin in dp, for Java callers (Dp is a Kotlin value class).
 */
fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) {
    anchorable.linkTo(anchor, margin.dp)
}
