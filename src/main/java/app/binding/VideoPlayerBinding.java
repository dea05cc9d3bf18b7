/*
 * Groups a video player's root layout, a nested ButtonBarBinding, a loading ProgressBar, an
 * AspectVideoView and a nested VideoControlsBinding exposed under two names; all are supplied by
 * the caller.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.AspectVideoView;

public final class VideoPlayerBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ButtonBarBinding playerControls;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final binding.VideoControlsBinding workoutTimer;

    /** The same controls as workoutTimer, under the name the intro screen uses. */
    @NonNull
    public final binding.VideoControlsBinding videoControls;

    @NonNull
    public final AspectVideoView videoView;

    public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ButtonBarBinding playerControls,
            @NonNull ProgressBar loadingView, @NonNull binding.VideoControlsBinding workoutTimer,
            @NonNull AspectVideoView videoView) {
        this.rootLayout = rootLayout;
        this.playerControls = playerControls;
        this.loadingView = loadingView;
        this.workoutTimer = workoutTimer;
        // videoControls is assigned the same object as workoutTimer, and both are final, so the
        // two fields never differ.
        this.videoControls = workoutTimer;
        this.videoView = videoView;
    }
}
