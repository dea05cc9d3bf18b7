package app.ui.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Every call passes the same shared scheme, smallTypography and DefaultPadding instances.
 */
@Composable
fun render(isSmallLayout: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    MaterialTheme(ThemeColors.colorScheme, AppTypography.smallTypography, DefaultPadding.paddingValues, content)
