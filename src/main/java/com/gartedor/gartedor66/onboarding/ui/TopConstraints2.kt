/*
 * Constraint block that links an element's top to the bottom of the given reference with no
 * margin. Its start, end and bottom are left unconstrained here.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as ConstraintReference

/** Places the element directly below [constraintReference]. */
class TopConstraints2(val constraintReference: ConstraintReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(constraintReference.bottom)
    }
}
