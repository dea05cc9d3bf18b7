package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import style.Dimens as DimensSpacing

/**
 * Constraints for placing the title below the given element, centered horizontally in the parent.
 *
 * @property ref Reference to the element above the title
 */
internal class TitleConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is offset. Start and end link to the parent with no margin, so the title is
     * centered at its own width.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = DimensSpacing.mediumGap)
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
