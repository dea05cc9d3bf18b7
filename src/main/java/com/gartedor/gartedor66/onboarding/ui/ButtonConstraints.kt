package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import style.Dimens as DefaultsSpacing
import style.Dimens as DimensSpacing

/**
 * Constraints for placing the content area below the given element,
 * filling the parent's width between the side margins.
 *
 * @property ref Reference to the element above the content area
 */
internal class ButtonConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Sits sectionSpacing below ref. Because the width is fillToConstraints, the area spans the
     * parent less a mediumGap on each side. For a parent width W, the width is W − 2 × mediumGap.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom, margin = DefaultsSpacing.sectionSpacing)
        val parent = scope.parent
        scope.start.linkTo(parent.start, margin = DimensSpacing.mediumGap)
        scope.end.linkTo(parent.end, margin = DimensSpacing.mediumGap)
        scope.width = Dimension.fillToConstraints
    }
}
