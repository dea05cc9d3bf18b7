/*
 * Wraps content in MaterialTheme using ThemeColors' colorScheme, the small typography and
 * DefaultPadding's shapes. ThemedContainer's invoke and render both forward to the top-level
 * render, so all three entry points apply the same theme.
 */
package app.ui.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun render(isSmallLayout: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    MaterialTheme(ThemeColors.colorScheme, AppTypography.smallTypography, DefaultPadding.paddingValues, content)

/** Call-site name of the themed wrapper: ThemedContainer { … } and ThemedContainer.render { … }. */
object ThemedContainer {
    // invoke lets the object be called like a function.
    @Composable
    operator fun invoke(isSmallLayout: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
        app.ui.style.render(isSmallLayout, content)

    @Composable
    fun render(isSmallLayout: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
        app.ui.style.render(isSmallLayout, content)
}
