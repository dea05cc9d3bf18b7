/*
 * Stretches a view between two anchors, each edge with a margin: its start follows the first
 * anchor's end, its end precedes the second anchor's start, and its top and bottom attach to the
 * parent.
 */
package app.habitcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import kotlin.Unit

class TopChainConstraint(
    val firstAnchor: ConstrainedLayoutReference,
    val secondAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        item: ConstrainScope,
    ) {
        item.linkTo(
            start = firstAnchor.end,
            top = item.parent.top,
            end = secondAnchor.start,
            bottom = item.parent.bottom,
            startMargin = Dimens.xLargeGap.dp,
            topMargin = Dimens.largeGap.dp,
            endMargin = Dimens.largeGap.dp,
            bottomMargin = Dimens.largeGap.dp,
        )
        // The width fills the space left between the anchors and margins, so long header text
        // wraps instead of overlapping the anchors.
        item.width = Dimension.fillToConstraints
    }
}
