/*
 * Stateless constraint block that pins all four edges to the parent, centring the element both
 * ways at its wrapped size.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope

object CenterAllConstraints : (ConstrainScope) -> Unit {
    override fun invoke(centerScope: ConstrainScope) {
        centerScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
