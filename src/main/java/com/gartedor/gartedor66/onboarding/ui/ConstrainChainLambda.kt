/*
 * Supplies the constrainAs block for an item in a ConstraintLayout chain. The item sits below the
 * given reference with a large gap. It stretches between the parent's start and end, inset by the
 * horizontal padding, and its bottom is pinned to the parent with the bottom padding.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import style.Dimens
import style.Dimens as Spacing

class ConstrainChainLambda(upstreamRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    val upstreamRef = upstreamRef
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(upstreamRef.bottom, Spacing.largeGap)
        val parent = constrainAs.parent
        val parentStart = parent.start
        val padding = Dimens.horizontalPadding
        constrainAs.start.linkTo(parentStart, padding)
        val parentEnd = parent.end
        constrainAs.end.linkTo(parentEnd, padding)
        constrainAs.bottom.linkTo(parent.bottom, Dimens.bottomPadding)
        // fillToConstraints makes the width exactly the space left between the start and end links
        // after both paddings.
        constrainAs.width = Dimension.fillToConstraints
    }
}
