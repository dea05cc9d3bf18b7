/*
 * Centres a composable vertically on the reference and butts its end against the partner's start.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainStartConstraints(
    private val reference: ConstrainedLayoutReference,
    private val partner: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        // With no start link, the partner alone fixes the horizontal position.
        scope.end.linkTo(partner.start)
    }
}
