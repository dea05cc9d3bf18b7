package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

import style.Dimens as DefaultsSpacing
import style.Dimens as DimensSpacing

/**
 * Constraints for placing an element at the top start corner of the parent.
 */
internal object TopConstraints : (ConstrainScope) -> Unit {
    /**
     * Uses the same top margin as BottomConstraints, so the back and edit buttons share one top
     * line.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start, margin = DimensSpacing.mediumGap)
        scope.top.linkTo(parent.top, margin = DefaultsSpacing.spacing)
    }
}
