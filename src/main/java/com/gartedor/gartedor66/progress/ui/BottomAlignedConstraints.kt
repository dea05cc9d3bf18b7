/*
 * Places a composable directly under the reference element, spanning the parent's width.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BottomAlignedConstraints(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints sizes the width to the start-to-end span instead of to the content.
        scope.width = Dimension.fillToConstraints
    }
}
