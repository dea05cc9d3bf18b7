/*
 * Puts an item just under the anchors reference, offset by Dimens.extraSmallGap, and centers it
 * horizontally between the parent's edges; the order of the links does not matter.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class AnchoredTopConstraints(
    private val anchors: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchors.bottom, Dimens.extraSmallGap)
        }
    }
}
