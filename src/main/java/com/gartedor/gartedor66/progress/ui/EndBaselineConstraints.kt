/*
 * Constraint block that stacks an element above a reference, a vertical gap away, and centres it
 * horizontally between the reference's own start and end.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class EndBaselineConstraints(private val startRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(endScope: ConstrainScope) {
        endScope.apply {
            bottom.linkTo(startRef.top, margin = Dimens.verticalGap)
            start.linkTo(startRef.start)
            end.linkTo(startRef.end)
        }
    }
}
