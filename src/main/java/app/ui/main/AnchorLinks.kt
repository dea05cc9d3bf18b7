@file:JvmName("AnchorLinks")

package app.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/** Java entry to HorizontalAnchorable.linkTo, whose JVM name Java can't spell. */
fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) {
    anchorable.linkTo(anchor, margin.dp)
}
