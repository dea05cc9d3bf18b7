package app.habitcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import kotlin.Unit

object TopConstraint : (ConstrainScope) -> Unit {
    /**
     * Linked to all four parent sides, centred vertically and held to the start; only the end has no margin.
     */
    override fun invoke(taskImage: ConstrainScope) {
        taskImage.linkTo(
            start = taskImage.parent.start,
            top = taskImage.parent.top,
            end = taskImage.parent.end,
            bottom = taskImage.parent.bottom,
            startMargin = Dimens.largeGap.dp,
            topMargin = Dimens.largeGap.dp,
            bottomMargin = Dimens.largeGap.dp,
            horizontalBias = 0f,
        )
    }
}
