/*
 * Places composable content inside a ComposeView embedded through AndroidView. The factory builds
 * the view, and the update callback installs the content.
 */
@file:JvmName("ContentHost")

package app.ui.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun Host(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The cast holds only because type 0 returns a ComposeView. Keying the update on content
    // rebuilds the ContentSetter when the lambda changes, which makes AndroidView run the update
    // again.
    AndroidView(
        factory = remember { ComposeViewFactory(0) } as (Context) -> ComposeView,
        modifier = modifier,
        update = remember(content) { ContentSetter(content) }

    )
}
