package com.gartedor.gartedor66.progress.ui

import b1.Dp
import h1.ConstrainScope
import h1.ConstrainedLayoutReference
import h1.u_2
import h1.y_2
import style.Dimens

/**
 * Places the element topMargin below the anchor's bottom edge, inset from both parent sides by
 * mediumLargeGap.
 */
class CenterMarginConstraints(private val anchorRef: ConstrainedLayoutReference, private val topMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(centerScope: ConstrainScope) {
        centerScope.apply {
            top.linkTo(anchorRef.bottom, margin = topMargin)
            start.linkTo(parent.start, margin = Dimens.mediumLargeGap)
            end.linkTo(parent.end, margin = Dimens.mediumLargeGap)
            d(y_2(u_2.g))
        }
    }
}
