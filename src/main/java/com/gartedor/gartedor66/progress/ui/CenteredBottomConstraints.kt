/*
 * Places a composable below the reference with a medium-large gap, horizontally centred in the
 * parent.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class CenteredBottomConstraints(private val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(reference.bottom, Dimens.mediumLargeGap)
        constraints.start.linkTo(constraints.parent.start)
        // Both parent links, with width left unset, centre the content-sized composable.
        constraints.end.linkTo(constraints.parent.end)
    }
}
