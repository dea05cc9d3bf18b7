package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins top, start and end to the parent and stretches the width between them. */
object ButtonConstraints2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val parent = scope.parent
        // All three links use zero margin, so the element touches the parent's top, start and end
        // edges.
        top.linkTo(parent.top)
        val start = parent.start
        scope.start.linkTo(start)
        val end = parent.end
        scope.end.linkTo(end)
        // The width fills the span between the start and end links above. Removing either link
        // leaves it nothing to fill.
        scope.width = Dimension.fillToConstraints
    }
}
