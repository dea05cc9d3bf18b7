/*
 * Constraint block that places an element just above a reference, a bottom gap away, and centres
 * it horizontally across the whole parent.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import style.Dimens

class StartBottomConstraints(private val endRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(endScope: ConstrainScope) {
        endScope.apply {
            bottom.linkTo(endRef.top, margin = Dimens.bottomGap)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
