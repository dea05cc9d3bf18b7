/*
 * Composable row, 56 dp tall, that shows a title as subtitle text inset 24 dp from the start, on
 * the provider's background colour. Tapping it calls onClick.
 */
package loyalty.profile.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.wrappers.ContentWrapper
import app.pill.TextComponents
import app.pill.TextModifier

@Composable
internal fun TitleButton(
    title: String,
    onClick: () -> Unit
) {
    val providers = ContentWrapper.defaultProvider.current
    // The background and clickable modifiers both cover the whole 56 dp box, so a tap anywhere on
    // the row triggers onClick.
    Box(
        modifier = Modifier
            .height(56.dp)
            .background(providers.backgroundColor, RectangleShape)
            .clickable { onClick() }
    ) {
        // wrapContentHeight together with CenterStart alignment centres the text vertically within
        // the 56 dp box.
        TextComponents.subtitleText(
            modifier = TextModifier(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp)
            ),
            text = title
        )
    }
}
