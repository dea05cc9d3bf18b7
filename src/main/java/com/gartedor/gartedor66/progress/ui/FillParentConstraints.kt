/*
 * Shared constraint object that anchors a composable above the parent's bottom by bottomGap and
 * centres it horizontally.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

object FillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, Dimens.bottomGap)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
