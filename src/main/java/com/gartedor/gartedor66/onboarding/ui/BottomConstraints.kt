package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope

import style.Dimens as DefaultsSpacing
import style.Dimens as DimensSpacing

/**
 * Constraints for placing an element at the top end corner of the parent.
 */
internal object BottomConstraints : (ConstrainScope) -> Unit {
    /**
     * Mirrors TopConstraints on the end side, with the same margins.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end, margin = DimensSpacing.mediumGap)
        scope.top.linkTo(parent.top, margin = DefaultsSpacing.spacing)
    }
}
