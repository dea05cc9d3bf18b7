package com.gartedor.gartedor66.onboarding.ui

import constraintlayout.ConstrainScope
import constraintlayout.ConstraintReference
import constraintlayout.HorizontalLinks

/** Places the element directly below [constraintReference]. */
class TopConstraints2(val constraintReference: ConstraintReference) : Function1<ConstrainScope, Unit> {
    /**
     * There is no margin, so the top edge meets the reference's bottom edge exactly.
     */
    override fun invoke(scope: ConstrainScope) {
        HorizontalLinks.applyWithDefault(scope.top, constraintReference.bottom, 0.0f, 6)
    }
}
