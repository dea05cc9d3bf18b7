/*
 * Aligns a view's bottom with an anchor's bottom and keeps its end on the parent's end, inset by
 * the large gap. Its start and top stay unconstrained.
 */
package app.habitcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import kotlin.Unit

class EndConstraint(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(goodIcon: ConstrainScope) {
        goodIcon.apply {
            bottom.linkTo(anchor.bottom)
            end.linkTo(parent.end, margin = Dimens.largeGap.dp)
        }
    }
}
