/*
 * Places an item below the anchors reference with a Dimens.wideGap margin and centers it
 * horizontally by linking both its start and end to the parent.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class AnchoredBottomEndConstraints(
    private val anchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchors.bottom, Dimens.wideGap)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
