/*
 * Builds a full-screen modal bottom sheet whose visible body is a rounded-top box kept below the
 * status bar, plus a matching state that only moves between hidden and fully expanded.
 * BackgroundBottomSheet hands both slot lambdas to Material's ModalBottomSheetLayout and pads each
 * side with a status-bar-height spacer, so neither layer draws under the status bar. The caller is
 * expected to pass the state from rememberBottomSheetState and drive show and hide through it.
 */
package app.ui.widgets

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import com.google.accompanist.insets.statusBarsHeight

@Composable
fun BackgroundBottomSheet(
    darkTheme: Boolean,
    bottomSheetState: ModalBottomSheetState,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
    backgroundContent: @Composable () -> Unit
) {

    // The sheet's own surface is transparent with zero elevation, so only the clipped box is
    // painted; the spacer above it stays see-through and the scrim shows there.
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(Modifier.statusBarsHeight())
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = Dimens.largeGap, topEnd = Dimens.largeGap))
                    .background(backgroundColor, RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's content is composed first and the handle box after it, so the 40 by
                // 4 dp handle is drawn on top, centred 8 dp below the rounded edge.
                sheetContent()
                // Drag handle drawn on top of the sheet content
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(40.dp, 4.dp)
                        .clip(RoundedCornerShape(19))
                        .background(
                            if (darkTheme) ThemeColors.sheetHandleDark else ThemeColors.pink,
                            RectangleShape
                        )
                        .align(Alignment.TopCenter)
                )
            }
        },
        modifier,
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = ThemeColors.background.copy(alpha = 0.7f),
        content = {
            Column {
                // Paints a theme-coloured strip exactly as tall as the status bar, so
                // backgroundContent starts below it.
                Spacer(
                    Modifier
                        .background(
                            if (darkTheme) ThemeColors.contentBackgroundDark else ThemeColors.contentBackgroundLight,
                            RectangleShape
                        )
                        .statusBarsHeight()
                        .fillMaxWidth()
                )
                backgroundContent()
            }
        },
    )
}

@Composable
fun rememberBottomSheetState(): ModalBottomSheetState {

    val valueSet =
        listOf(ModalBottomSheetValue.Hidden, ModalBottomSheetValue.Expanded)

    // With skipHalfExpanded the sheet never rests half open: showing goes straight from Hidden to
    // Expanded, and both directions animate over a 300 ms tween.
    return rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(300),
        skipHalfExpanded = true
    )
}
