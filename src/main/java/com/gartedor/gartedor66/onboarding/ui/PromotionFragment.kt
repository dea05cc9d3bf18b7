/*
 * Shows a full-screen promotion: a looping video from a raw resource plays behind a close icon, a
 * centered logo with title and description, and a bottom explore button. onCreateView hosts
 * PromotionContent in a ComposeView and passes the dark-theme flag as isRequired, which chooses
 * between the white and pink colors and the black and grey ones. The composable owns one
 * ExoPlayer, pauses and resumes it with the fragment lifecycle, and releases it when the content
 * leaves composition.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import app.onboarding.actions.PromotionFragmentBase
import components.ActionButton
import app.ui.style.ThemedContainer as AppTheme
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors
import style.Dimens as DefaultDimens

class PromotionFragment : PromotionFragmentBase() {
    /**
     * Scoped to this fragment and created lazily, so the view model is first built when the
     * explore action runs.
     */
    private val viewModel: Base66ViewModel by viewModels()

    @Composable
    override fun renderContent(isDark: Boolean) {
    }

    @Composable
    fun PromotionContent(isRequired: Boolean, mContext: Context, onButtonClicked: () -> Unit) {
        // remember keeps one player across recompositions, so recomposing does not build a new
        // ExoPlayer and restart the video; REPEAT_MODE_ONE loops the single media item.
        val player =
            remember {
                ExoPlayer.Builder(mContext).build().apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                    setMediaItem(
                        MediaItem.fromUri(
                            RawResourceDataSource.buildRawResourceUri(R.raw.join_gartedor_66),
                        ),
                    )
                }
            }
        // Box draws its children in order, so the video stays at the back and the close icon, text
        // column and button are layered over it.
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            // Follows the fragment lifecycle and frees the player when leaving the composition.
            DisposableEffect(lifecycle) {
                // Pausing on ON_PAUSE and playing on ON_RESUME keeps the video from running while
                // the fragment is not in the foreground.
                val observer =
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_PAUSE -> player.pause()
                            Lifecycle.Event.ON_RESUME -> player.play()
                            else -> Unit
                        }
                    }
                lifecycle.addObserver(observer)
                // The remembered player is released here and nowhere else in the shown code, so it
                // must not be used after this point.
                onDispose {
                    player.release()
                    lifecycle.removeObserver(observer)
                }
            }
            // The factory builds the player view once, attaches the remembered player and hides
            // its controls; update then prepares the media and sets playWhenReady, so playback
            // starts once buffering is done.
            AndroidView(
                factory = {
                    StyledPlayerView(mContext).apply {
                        this.player = player
                        useController = false
                    }
                },
                update = {
                    player.prepare()
                    player.playWhenReady = true
                },
            )
            // clickable comes before padding, so the touch area includes the padded space around
            // the icon and not only the drawn glyph; the tint is white when isRequired is true and
            // black otherwise.
            Image(
                painter = painterResource(id = R.drawable.ic_close_white),
                contentDescription = stringResource(id = R.string.promotion_close_description),
                modifier =
                    Modifier
                        .clickable { onButtonClicked() }
                        .align(Alignment.TopEnd)
                        .padding(top = DefaultDimens.topGap, end = Dimens.largeGap),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(if (isRequired) ThemeColors.white else ThemeColors.black),
            )
            // Fills the Box and centers its children on both axes, so the logo and texts stay
            // mid-screen over the video.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = "gs66 logo",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if (isRequired) ThemeColors.white else ThemeColors.black),
                )
                Spacer(Modifier.height(DefaultDimens.sectionGap))
                // Line height equals the 32sp font size, a 1.0 ratio.
                Text(
                    text = stringResource(id = R.string.text_welcome_title),
                    color = if (isRequired) ThemeColors.pink else ThemeColors.black,
                    style = AppTypography.largeTypography.h1.copy(fontSize = 32.sp, lineHeight = 32.sp),
                )
                Spacer(Modifier.height(DefaultDimens.sectionGap))
                // A 19.6sp line height is 1.4 times the 14sp font size.
                Text(
                    text = stringResource(id = R.string.text_welcome_description),
                    color = if (isRequired) ThemeColors.lightPink else ThemeColors.lightGrey,
                    style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp),
                )
            }
            // Aligned bottom center inside the horizontal and bottom gaps; isPalette gets the same
            // isRequired flag, and its action only records the tap through the view model.
            ActionButton(
                isPalette = isRequired,
                text = stringResource(id = R.string.label_action_category_explore),
                modifier =
                    Modifier
                        .padding(
                            start = DefaultDimens.horizontalGap,
                            end = DefaultDimens.horizontalGap,
                            bottom = DefaultDimens.bottomGap,
                        )
                        .align(Alignment.BottomCenter),
                height = Dimens.buttonHeight,
                textStyle = AppTypography.largeTypography.h3.copy(fontSize = 14.sp),
                cornerRadius = Dimens.buttonCornerRadius,
                contentDescription = stringResource(id = R.string.promotion_explore_description),
                action = {
                    viewModel.trackCtaTap(Dest_Promotion, Action_Explore)
                },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                // isSystemInDarkTheme is read inside the composition, so a theme change recomposes
                // with the other colors; the close callback goes through the activity's back
                // dispatcher, the same path as the system back button.
                PromotionContent(
                    isRequired = isSystemInDarkTheme(),
                    mContext = composeView.context,
                    onButtonClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
        return composeView
    }
}
