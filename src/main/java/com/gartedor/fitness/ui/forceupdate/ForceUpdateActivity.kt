/*
 * Shows a full-screen Compose prompt with an image, a title, a message and a button that hands off
 * to AppUpdater. onCreate wraps the content in ThemedContainer and LayoutDirection, reads the
 * dark-mode setting from the injected LegacyAppThemeHelper, and passes it down to
 * ForceUpdateScreen. That one flag picks the system bar, background, image and text colours, so
 * every colour changes together on recomposition. onResume separately sets the window status bar
 * colour from a boolean resource rather than from the observed flow.
 */
package com.gartedor.fitness.ui.forceupdate

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.gartedor.fitness.R
import config.ContentTopMargin
import app.config.ForceUpdateBaseActivity
import config.ImageHorizontalMargin
import config.ImageTopMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import layout.LayoutDirection
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.style.ThemedContainer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import systemui.setSystemBarsColor
import apptheme.LegacyAppThemeHelper
import update.AppUpdater
import widgets.ActionButton

/**
 * Hilt injects legacyAppThemeHelper during super.onCreate, so the field must not be read before
 * that call in onCreate.
 */
@AndroidEntryPoint
class ForceUpdateActivity : ForceUpdateBaseActivity() {

    @Inject
    lateinit var legacyAppThemeHelper: LegacyAppThemeHelper

    /**
     * Created on the first button tap and reused for later taps; it is built directly rather than
     * injected.
     */
    val appUpdater: AppUpdater by lazy { AppUpdater() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemedContainer {
                LayoutDirection {
                    // The initial value from isDarkMode() lets the first frame use the current
                    // mode before observeDarkMode emits; each later emission triggers
                    // recomposition.
                    val isDarkTheme by legacyAppThemeHelper.observeDarkMode()
                        .collectAsState(legacyAppThemeHelper.isDarkMode())
                    // Dark bar icons only on the light palette
                    setSystemBarsColor(
                        rememberSystemUiController(),
                        if (isDarkTheme) ThemeColors.primary else ThemeColors.lightPink,
                        !isDarkTheme,
                    )
                    // The same flag drives both the system bars above and every colour choice in
                    // the screen.
                    ForceUpdateScreen(isDarkTheme)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground and reads R.bool.isDarkMode, not the collected
        // flow: true gives black and false gives lightPinkNew.
        window.statusBarColor = when (resources.getBoolean(R.bool.isDarkMode)) {
            true -> ContextCompat.getColor(this, R.color.black)
            false -> ContextCompat.getColor(this, R.color.lightPinkNew)
        }
    }

    /**
     * Holds no state of its own and recomposes only when isDarkTheme or the resources it reads
     * change.
     */
    @Composable
    fun ForceUpdateScreen(isDarkTheme: Boolean) {
        // The image and the column are each constrained to the parent only, not to each other, so
        // their vertical spacing depends entirely on ImageTopMargin and ContentTopMargin.
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
                .background(if (isDarkTheme) ThemeColors.primary else ThemeColors.lightPink),
        ) {
            val (wrapperImage, text) = createRefs()
            Image(
                painter = painterResource(id = if (isDarkTheme) R.drawable.ic_force_update else R.drawable.ic_force_update_light),
                modifier = Modifier.constrainAs(wrapperImage) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = ImageTopMargin,
                    )
                    start.linkTo(parent.start, margin = ImageHorizontalMargin)
                    end.linkTo(parent.end, margin = ImageHorizontalMargin)
                    // With wrapContent width and links on both sides, the image keeps its natural
                    // width and is centred between the two horizontal margins.
                    width = Dimension.wrapContent
                },
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            Column(
                modifier = Modifier
                    .constrainAs(ref = text) {
                        top.linkTo(
                            anchor = parent.top,
                            margin = ContentTopMargin,
                        )
                        // Linking both top and bottom centres the column in the space between
                        // ContentTopMargin and the parent's bottom.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is white on the dark palette and black on the light one.
                Text(
                    text = stringResource(R.string.ui_buster_title),
                    color = if (isDarkTheme) Color.White else Color.Black,
                    style = AppTypography.largeTypography.h3.copy(lineHeight = 24.sp),
                )
                Spacer(modifier = Modifier.height(Dimens.smallerGap.dp))
                // The 32 dp side padding plus centred alignment makes long messages wrap inside
                // the column rather than reaching the screen edges.
                Text(
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp),
                    text = stringResource(R.string.ui_buster_message),
                    color = if (isDarkTheme) ThemeColors.azure else ThemeColors.lightBlue,
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.body2.copy(lineHeight = 24.sp),
                )
                // Dimens values are plain numbers, converted to dp at each use.
                Spacer(modifier = Modifier.height(Dimens.xxLargeGap.dp))
                // Has a fixed width of 164 dp. The click handler passes this activity as context
                // and a fixed package name to appUpdater.update, which creates the lazy updater on
                // the first tap.
                ActionButton(
                    isDarkMode = isDarkTheme,
                    text = stringResource(R.string.force_update_button),
                    modifier = Modifier.width(164.dp),
                    verticalPadding = Dimens.mediumGap.dp,
                    horizontalPadding = Dimens.horizontalPadding.dp,
                    textStyle = AppTypography.largeTypography.h3.copy(fontSize = 14.sp),
                    contentDescription = "",
                    onClick = {
                        appUpdater.update(context = this@ForceUpdateActivity, packageName = "com.example.app")
                    },
                )
            }
        }
    }
}
