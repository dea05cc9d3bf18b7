/*
 * Constraint block that places an element under a reference and above the parent's bottom edge,
 * centred horizontally, with style gaps at both ends.
 */
package com.gartedor.gartedor66.progress.ui

import style.Dimens as DefaultDimens
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class BottomBaselineConstraints(private val bottomRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(bottomScope: ConstrainScope) {
        bottomScope.apply {
            top.linkTo(bottomRef.bottom, margin = DefaultDimens.topGap)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Because both vertical ends are linked, the default bias centres the element in that
            // band.
            bottom.linkTo(parent.bottom, margin = Dimens.mediumLargeGap)
        }
    }
}
