package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints for placing an element at the top of the parent, centered horizontally.
 */
internal object FillConstraints : (ConstrainScope) -> Unit {
    /**
     * No width or height is set, so the element keeps its own size. It is centered between the
     * parent's start and end, not stretched.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
