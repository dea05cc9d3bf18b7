package app.compose.wrappers

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ColorScheme
import app.theme.DarkColors
import app.theme.LightColors
import app.theme.ThemeDefaults

object ContentWrapper {
    /**
     * Screens with no WrapContent above them read LightColors. Because the local is static,
     * changing the provided scheme recomposes the whole subtree.
     */
    val defaultProviders = staticCompositionLocalOf<ColorScheme> { LightColors }

    /** The local the current scheme is read from. */
    val provider get() = defaultProviders

    /** The same local, by its other name. */
    val defaultProvider get() = defaultProviders

    /** The colour scheme in effect where it is read. */
    @Composable
    fun colorScheme(): ColorScheme = defaultProviders.current

    @Composable
    fun WrapContent(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit,
    ) {
        val lightColors = ThemeDefaults.lightColors
        // darkTheme follows the system setting unless the caller passes a value.
        val colorScheme: ColorScheme = if (darkTheme) {
            DarkColors
        } else {
            LightColors
        }
        CompositionLocalProvider(
            defaultProviders provides colorScheme,
            content = content,
        )
    }
}
