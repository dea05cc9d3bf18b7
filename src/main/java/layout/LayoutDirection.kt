package layout

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection as ComposeLayoutDirection

/**
 * Lays [content] out in the direction of the device's locale (right to left for RTL languages).
 */
@Composable
fun LayoutDirection(content: @Composable () -> Unit) {
    val direction = if (LocalConfiguration.current.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        ComposeLayoutDirection.Rtl
    } else {
        ComposeLayoutDirection.Ltr
    }
    CompositionLocalProvider(LocalLayoutDirection provides direction, content = content)
}
