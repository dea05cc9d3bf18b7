package com.gartedor.gartedor66.onboarding.ui

import constraintlayout.ConstrainScope
import constraintlayout.HorizontalLinks
import links.VerticalLinks

/** Pins the end and bottom edges to the parent. */
object TopStartConstraints : Function1<ConstrainScope, Unit> {
    /**
     * Both links use zero margin, so the element sits flush in the parent's bottom-end corner.
     */
    override fun invoke(scope: ConstrainScope) {
        val end = scope.end
        val parent = scope.parent
        VerticalLinks.applyWithDefault(end, parent.end, 0.0f, 6)
        val bottom = parent.bottom
        HorizontalLinks.applyWithDefault(scope.bottom, bottom, 0.0f, 6)
    }
}
