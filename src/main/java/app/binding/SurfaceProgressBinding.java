package app.binding;

import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the playback views inside a video container: a SurfaceView, a loading indicator, time
 * text, and rewind and play buttons. Callers reach the tree through these children; no root field
 * is exposed.
 */
public final class SurfaceProgressBinding {
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final SurfaceView surfaceView;

    public SurfaceProgressBinding(@NonNull FrameLayout rootLayout,
            @NonNull ProgressBar loadingIndicator,
            @NonNull FrameLayout videoContainer, @NonNull TextView timeText,
            @NonNull ImageButton rewindButton, @NonNull ImageButton playButton,
            @NonNull SurfaceView surfaceView) {
        this.loadingIndicator = loadingIndicator;
        this.videoContainer = videoContainer;
        this.timeText = timeText;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.surfaceView = surfaceView;
    }

}
