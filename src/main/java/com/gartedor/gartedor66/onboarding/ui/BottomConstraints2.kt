package com.gartedor.gartedor66.onboarding.ui

import constraintlayout.ConstrainScope
import constraintlayout.ConstraintReference
import constraintlayout.HorizontalLinks
import defaults.Dimens
import links.VerticalLinks

/** Places the element below [constraintReference] and spans it across the parent. */
class BottomConstraints2(val constraintReference: ConstraintReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Only this link has a margin. Dimens.verticalGap separates the element from the
        // reference's bottom edge, while the side links stay flush with the parent.
        HorizontalLinks.applyWithDefault(scope.top, constraintReference.bottom, Dimens.verticalGap, 4)
        val parent = scope.parent
        val start = parent.start
        VerticalLinks.applyWithDefault(scope.start, start, 0.0f, 6)
        val end = parent.end
        VerticalLinks.applyWithDefault(scope.end, end, 0.0f, 6)
    }
}
