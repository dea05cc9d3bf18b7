/*
 * Used as Host's update callback: each time it runs, it sets the stored composable as the view's
 * content.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ContentSetter(private val content: @Composable (() -> Unit)):(ComposeView)->Unit{
    override fun invoke(composeView: ComposeView) {
        composeView.setContent(content)
    }
}
