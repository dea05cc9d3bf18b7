/*
 * Constraint block that places an item below the anchors reference with a Dimens.cardPadding gap
 * and centers it horizontally; as a Function1 it can be passed straight to constrainAs.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class AnchoredBottomConstraints(
    private val anchors: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(anchors.bottom, Dimens.cardPadding)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
