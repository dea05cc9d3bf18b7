/*
 * Places a composable an xxLargeGap under the reference element, stretched between the parent's
 * edges.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import style.Dimens

class CenteredTopConstraints(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Top links to the reference's bottom, so the composable always sits beneath the
        // reference.
        scope.top.linkTo(reference.bottom, Dimens.xxLargeGap)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
