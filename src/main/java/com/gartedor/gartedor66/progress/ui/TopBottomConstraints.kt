/*
 * Stateless constraint block that pins an element to the parent's top-start corner with a top gap;
 * its end and bottom stay unlinked.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

object TopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top, margin = Dimens.mediumSmallGap)
        }
    }
}
