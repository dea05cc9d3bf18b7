/*
 * Draws the profile bottom sheet as a full-width box whose height follows the state's sheet
 * height, with a handle strip on top and the caller's content below. Vertical drags anywhere on
 * the sheet go to onVerticalDrag as Dp deltas, and the end of a drag goes to onDragEnd, so the
 * caller owns all height changes and snapping. The content column reports its measured height back
 * into remembered state, which, with the expanded flag, decides whether the content may scroll.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compose.wrappers.ContentWrapper
import app.theme.Dimens

@Composable
public fun ProfileScreenBottomSheetContainer(
    modifier: Modifier = Modifier,
    bottomSheetContent: @Composable ProfileScreenState.() -> Unit,
    profileScreenState: ProfileScreenState,
    onVerticalDrag: (Dp) -> Unit,
    onDragEnd: () -> Unit,
) {
    // getSheetHeight reads the sheetHeight snapshot state, so every height write recomposes the
    // container at its new size.
    val modifier =
        modifier.fillMaxWidth(1.0F).height(profileScreenState.getSheetHeight())
    val colorScheme = ContentWrapper.defaultProviders.current

    val density = LocalDensity.current
    // Starts at half the screen height, which is below the screen height, so scrolling stays off
    // until a real measurement arrives; with an 800dp screen it begins at 400dp.
    val userScreenContentContainerSize =
        remember {
            mutableStateOf(
                (profileScreenState.screenSizeConfig.screenHeightInDp / 2),
                neverEqualPolicy(),
            )
        }
    // Scrolling is only allowed once the sheet is expanded and its content is taller than the screen.
    val shouldEnableVerticalScroll =
        profileScreenState.isExpanded &&
                userScreenContentContainerSize.value >
                profileScreenState.screenSizeConfig.screenHeightInDp
    Box(
        modifier =
            modifier
                .background(colorScheme.background())
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the detector starts once and keeps the
                    // callbacks it first captured; dragAmount is in pixels, positive when the
                    // finger moves down, and is converted with the pointer scope's density.
                    detectVerticalDragGestures(onDragEnd = onDragEnd) { _, dragAmount ->
                        onVerticalDrag(dragAmount.toDp())
                    }
                },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(1.0F)
                        .background(colorScheme.handleBackground()),
                contentAlignment = Alignment.Center,
            ) {
                // With no content description, accessibility services treat the handle icon as
                // decorative.
                Icon(
                    painter = painterResource(id = 2131231088),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(
                                top = (Dimens.paddingSmall),
                                bottom = (Dimens.paddingSmall),
                            ),
                    tint = colorScheme.handleTint(),
                )
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState(), enabled = shouldEnableVerticalScroll)
                        .onSizeChanged {
                            // This write, through neverEqualPolicy, invalidates the scroll check
                            // on every size report.
                            userScreenContentContainerSize.value = density.run {
                                it.height
                                    .toDp()
                            }
                        },
            ) {
                profileScreenState.bottomSheetContent()
            }
        }
    }
}
