/*
 * Constraint block that places an element one Dimens.verticalGap below the given reference. It
 * links the element's start and end to the parent's, which centres it between the parent's sides.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as ConstraintReference
import style.Dimens

/** Places the element below [constraintReference] and spans it across the parent. */
class BottomConstraints2(val constraintReference: ConstraintReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(constraintReference.bottom, Dimens.verticalGap)
        val parent = scope.parent
        val start = parent.start
        scope.start.linkTo(start)
        val end = parent.end
        scope.end.linkTo(end)
    }
}
