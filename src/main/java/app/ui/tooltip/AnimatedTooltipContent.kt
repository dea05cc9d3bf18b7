package app.ui.tooltip

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.currentComposer
import com.gartedor.train.composeIn

/**
 * The `AnimatedTooltipContent` class renders the tooltip content inside an
 * animated visibility scope, on a padded background.
 *
 * @property horizontalPadding Horizontal padding for the tooltip content.
 * @property highlighted Whether the tooltip should be highlighted.
 * @property shape Shape of the tooltip background.
 * @property style Placement whose alignment is passed to the container.
 * @property offset Offset passed to the container.
 * @property alphaState State variable that holds the opacity of the tooltip.
 * @property content The composable content to be rendered inside the tooltip.
 */
internal class AnimatedTooltipContent(
    private val horizontalPadding: Float,
    private val highlighted: Boolean,
    private val shape: Shape,
    private val style: TooltipPopupPosition,
    private val offset: Float,
    private val alphaState: MutableState<Float>,
    private val content: (Composer, Int) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) = composeIn(composer) {
        // Padding comes before background, so the background fills only the area inside the
        // horizontal padding. With horizontalPadding = 8, for example, 8 dp on each side stays
        // uncoloured.
        val modifier = Modifier
            .padding(
                horizontal = horizontalPadding.dp
            ).background(
                color = if (highlighted) Color.White else Color.Black,
                shape = shape
            ).alpha(alphaState.value)

        TooltipContainer(
            modifier = modifier,
            alignment = style.alignment,
            offset = offset,
            arrowSize = 8.dp,
            highlighted = highlighted,
            content = { ContentWrapper(content)(currentComposer, 0) }
        )
    }
}
