package com.gartedor.gartedor66.onboarding.ui

import constraintlayout.ConstrainScope
import constraintlayout.DimensionDescription
import constraintlayout.DimensionTypes
import constraintlayout.HorizontalLinks
import links.VerticalLinks

/** Pins top, start and end to the parent and stretches the width between them. */
object ButtonConstraints2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val parent = scope.parent
        // All three links use zero margin, so the element touches the parent's top, start and end
        // edges.
        HorizontalLinks.applyWithDefault(top, parent.top, 0.0f, 6)
        val start = parent.start
        VerticalLinks.applyWithDefault(scope.start, start, 0.0f, 6)
        val end = parent.end
        VerticalLinks.applyWithDefault(scope.end, end, 0.0f, 6)
        // The width fills the span between the start and end links above. Removing either link
        // leaves it nothing to fill.
        scope.setWidth(DimensionDescription(DimensionTypes.fillToConstraints))
    }
}
