package app.binding;

import android.view.SurfaceView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.gartedor.fitness.ui.explanation.UpNextView;

/**
 * Holds a video player screen: a surface view, an ExoPlayer subtitle view, a progress bar, an
 * up-next view, a title, a close button and a controls sub-binding.
 */
public final class VideoPlayerBinding3 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final UpNextView upNextView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final GuidelineButtonsBinding controlsLayout;

    @NonNull
    public final SubtitleView subtitleView;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final ImageButton closeButton;

    // The root view is accepted but not kept.
    public VideoPlayerBinding3(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout root,
        @NonNull final ProgressBar progressBar,
        @NonNull final UpNextView upNextView,
        @NonNull final TextView titleView,
        @NonNull final GuidelineButtonsBinding controlsLayout,
        @NonNull final SubtitleView subtitleView,
        @NonNull final SurfaceView surfaceView,
        @NonNull final ImageButton closeButton
    ) {
        // Root comes from its own parameter while rootView is dropped, so callers must pass both
        // constraint layouts.
        this.root = root;
        this.progressBar = progressBar;
        this.upNextView = upNextView;
        this.titleView = titleView;
        this.controlsLayout = controlsLayout;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
        this.closeButton = closeButton;
    }
}
