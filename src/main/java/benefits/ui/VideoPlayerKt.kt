/*
 * Plays a video from a URL muted, looping and cropped to fill a clipped box, with an empty canvas
 * layered on top. One ExoPlayer is kept across recompositions. It loads a new media item when the
 * URL changes, follows the host's resume and pause events, and is released when its effect leaves
 * composition.
 */
package benefits.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Clipping keeps the cropped video inside the box. The placeholder is emitted after the player, so
 * it is drawn over it.
 */
@Composable
fun CompLoyaltyOnboardingVideoPlayer(videoUrl: String, modifier: Modifier = Modifier) {
    // Modify the modifier to fit the parent
    Box(modifier = modifier.fillMaxSize().clipToBounds()) {
        LoyaltyVideoPlayer(videoUrl)
        VideoPlayerPlaceholder()
    }
}

/** The loyalty video with its placeholder, sized by the modifier. */
@Composable
fun LoyaltyVideoPlayer(url: String, modifier: Modifier) =
    CompLoyaltyOnboardingVideoPlayer(videoUrl = url, modifier = modifier)

@Composable
private fun LoyaltyVideoPlayer(videoUrl: String) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val player = remember {
        ExoPlayer.Builder(context)
            .setAudioAttributes(AudioAttributes.Builder().build(), false)
            .build().apply {
                // Volume is zero here and the audio track type is disabled below, so no sound
                // plays. The false flag on setAudioAttributes leaves audio focus unmanaged.
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ALL // To loop the video automatically
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                playWhenReady = true
                audioSessionId = C.AUDIO_SESSION_ID_UNSET
                // Play the video without selecting any audio track
                trackSelectionParameters = trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                    .build()
            }
    }

    // Keyed on the lifecycle owner, this effect plays on ON_RESUME and pauses on ON_PAUSE, so the
    // video stops in the background.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player.play()
                Lifecycle.Event.ON_PAUSE -> player.pause()
                else -> {}
            }
        }

        lifecycle.addObserver(observer)

        // The observer is removed before release, so no later event can call play or pause on a
        // released player.
        onDispose {
            lifecycle.removeObserver(observer)
            player.release()
        }
    }

    // Keyed on the URL: a new URL creates a new MediaItem, which reruns the effect below to set
    // and prepare it on the same player.
    val mediaItem = remember(videoUrl) {
        MediaItem.fromUri(videoUrl)
    }

    LaunchedEffect(mediaItem) {
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    // The factory runs once and has no update block, so recompositions never reattach the player.
    AndroidView(factory = { ctx ->
        StyledPlayerView(ctx).also { view -> view.player = player }
    })
}

@Composable
private fun VideoPlayerPlaceholder() {
    Canvas(modifier = Modifier.fillMaxSize()) {}
}
