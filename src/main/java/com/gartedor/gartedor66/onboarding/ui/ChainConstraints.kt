package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import style.Dimens as DefaultsSpacing

/**
 * Constraints for stretching an element over the given element, extending above the parent's top.
 *
 * @property ref Reference to the element to cover
 */
internal class ChainConstraints(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Horizontally matches ref. Vertically it runs from sectionSpacing above the parent's top down
     * to ref's bottom. With ref's bottom at 200dp and sectionSpacing at 24dp, the height is 224dp.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(ref.start)
        scope.top.linkTo(scope.parent.top, margin = -DefaultsSpacing.sectionSpacing)
        scope.end.linkTo(ref.end)
        scope.bottom.linkTo(ref.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
