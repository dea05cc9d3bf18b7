/*
 * Places a view after one anchor's end and above another anchor's top, and always makes it
 * visible. In the habit card, this puts the options button after the header and above the tick
 * button.
 */
package app.habitcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import kotlin.Unit

class BottomChainConstraint(
    val firstAnchor: ConstrainedLayoutReference,
    val secondAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(
        item: ConstrainScope,
    ) {
        item.visibility = Visibility.Visible
        item.linkTo(
            start = secondAnchor.end,
            top = item.parent.top,
            end = item.parent.end,
            bottom = firstAnchor.top,
        )
    }
}
