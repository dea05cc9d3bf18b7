/*
 * Constraint block that places an element below a reference at a caller-given top margin, with
 * equal side gaps from the parent edges.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import style.Dimens

class CenterMarginConstraints(private val anchorRef: ConstrainedLayoutReference, private val topMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(centerScope: ConstrainScope) {
        centerScope.apply {
            top.linkTo(anchorRef.bottom, margin = topMargin)
            start.linkTo(parent.start, margin = Dimens.mediumLargeGap)
            end.linkTo(parent.end, margin = Dimens.mediumLargeGap)
            // Without fillToConstraints the width would wrap its content; here it spans the parent
            // width minus both side gaps.
            width = Dimension.fillToConstraints
        }
    }
}
