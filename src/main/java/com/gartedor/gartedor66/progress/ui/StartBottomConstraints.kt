package com.gartedor.gartedor66.progress.ui

import h1.ConstrainScope
import h1.ConstrainedLayoutReference
import style.Dimens

/**
 * Stacks the element bottomGap above endRef, centred on the parent rather than on endRef.
 */
class StartBottomConstraints(private val endRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(endScope: ConstrainScope) {
        endScope.apply {
            bottom.linkTo(endRef.top, margin = Dimens.bottomGap)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
