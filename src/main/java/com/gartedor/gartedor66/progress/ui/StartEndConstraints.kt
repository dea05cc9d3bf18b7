package com.gartedor.gartedor66.progress.ui

import b1.Dp
import h1.ConstrainScope
import h1.ConstrainedLayoutReference

/**
 * Centres the element in the parent horizontally, bottomMargin above the anchor's top edge.
 */
class StartEndConstraints(private val anchorRef: ConstrainedLayoutReference, private val bottomMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(startScope: ConstrainScope) {
        startScope.apply {
            bottom.linkTo(anchorRef.top, margin = bottomMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
