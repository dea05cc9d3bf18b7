/*
 * Places an item below the given reference with the vertical spacing and anchors its start to the
 * parent's start with the horizontal padding. No end, bottom or width is set here.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class ConstrainTopLambda(upstreamRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    val upstreamRef = upstreamRef
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(upstreamRef.bottom, Dimens.verticalSpacing)
        val anchor = constrainAs.parent.start
        val gap = Dimens.horizontalPadding
        constrainAs.start.linkTo(anchor, gap)
    }
}
