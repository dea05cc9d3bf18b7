package app.ui.style

import A.A_2
import P.p1_2
import androidx.compose.runtime.Composable

/**
 * Every call passes the same shared scheme, smallTypography and DefaultPadding instances.
 */
@Composable
fun render(isSmallLayout: Boolean = A_2.a(), content: @Composable () -> Unit) =
    p1_2.a(ThemeColors.colorScheme, AppTypography.smallTypography, DefaultPadding.paddingValues, content)
