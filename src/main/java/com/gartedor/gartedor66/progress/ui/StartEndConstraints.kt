/*
 * Constraint block that places an element above a reference at a caller-chosen margin, centred
 * horizontally in the parent; only its bottom is linked vertically, so its top is free.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartEndConstraints(private val anchorRef: ConstrainedLayoutReference, private val bottomMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(startScope: ConstrainScope) {
        startScope.apply {
            bottom.linkTo(anchorRef.top, margin = bottomMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
