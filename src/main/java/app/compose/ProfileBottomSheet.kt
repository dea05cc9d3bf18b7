/*
 * Builds the profile screen as a standard bottom sheet over the user content, with both sharing
 * one ProfileScreenState. Screen sizes taken from the current configuration go into that state. A
 * ProfileScreenStateController then changes the sheet height in two cases: when the sheet content
 * is dragged, and when the user content reports a selection through SheetStateListener. The
 * scaffold reads its peek height from the state's sheet height, so the visible sheet follows the
 * controller rather than the scaffold's own expand and collapse values.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.compose.theme.sheetCornerRadius
import app.compose.wrappers.ContentWrapper
import app.profile.ui.ProfileContentListener
import loyalty.profile.view.FloatTransform
import profile.ScreenSizeConfig

val peekHeightDp = 35.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileBottomSheet(
    modifier: Modifier = Modifier,
    userContent: @Composable (ProfileScreenState, ProfileContentListener) -> Unit,
    bottomSheetContent: @Composable (ProfileScreenState) -> Unit,
    bottomSheetCenterCalculator: FloatTransform,
) {
    // The usable height is the configured screen height in dp minus 110, as a Float; for example,
    // 800 dp gives 690.
    val screenHeight: Float = (LocalConfiguration.current.screenHeightDp - 110).toFloat()
    // The center offset is the supplied transform applied to the usable height, and both values go
    // into ScreenSizeConfig as dp.
    val middleOffestHeight = bottomSheetCenterCalculator.transform(screenHeight)
    val configuration =
        ScreenSizeConfig(
            screenHeightInDp = screenHeight.dp,
            centerHeightInDp = middleOffestHeight.dp
        )

    val coroutineScope = rememberCoroutineScope()
    val userScreenScrollState = rememberScrollState()

    // Remembered without keys, so the state, with the configuration and scroll state it holds, is
    // created on the first composition and kept across recompositions. The controller and listener
    // below are remembered the same way around this single instance.
    val screenState = remember { ProfileScreenState(configuration, userScreenScrollState) }

    val profileScreenStateController = remember { ProfileScreenStateController(screenState, coroutineScope)}

    val listener = remember { SheetStateListener(profileScreenStateController)}

    // The sheet starts partially expanded; because the peek height is tied to the state, this
    // partial position is the one that shows the controller's height.
    val scaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.PartiallyExpanded,
            ),
        )


    val dimensionsController = ContentWrapper.defaultProviders.current
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(dimensionsController.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The method references are remembered with the controller as key, so the sheet content
        // gets the same lambda instances on each recomposition. Each height the controller writes
        // into the state recomposes the scaffold with that peek height. The empty drag handle
        // leaves dragging to the onDrag and onDragStopped callbacks of ProfileSheetContent.
        BottomSheetScaffold(
            sheetContent = {
                val onSheetDrag = remember(profileScreenStateController) { profileScreenStateController::onSheetDrag }
                val onSheetDragStopped = remember(profileScreenStateController) { profileScreenStateController::onSheetDragStopped }
                ProfileSheetContent(
                    bottomSheetContent = bottomSheetContent,
                    profileScreenState = screenState,
                    onDrag = onSheetDrag,
                    onDragStopped = onSheetDragStopped,
                )
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = screenState.getSheetHeight(),
            sheetShape = RoundedCornerShape(
                topStart = sheetCornerRadius,
                topEnd = sheetCornerRadius,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
            sheetDragHandle = {},
            content = {
                ProfileContent(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    userProfileContent = userContent,
                    profileScreenState = screenState,
                    userContentListener = listener,
                )
            },
        )
    }
}
