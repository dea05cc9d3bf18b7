package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.gartedor.fitness.ui.common.AspectVideoView;

/**
 * Holder for the player screen's root layout, control buttons and duration text. It is built
 * directly by callers, not from a lookup here.
 */
public final class PlayerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final TextView durationView;

    public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatSeekBar progressBar, @NonNull ConstraintLayout controlsLayout,
            @NonNull TextView timeView, @NonNull ImageButton rewindButton,
            @NonNull ImageButton playButton, @NonNull ImageButton forwardButton,
            @NonNull TextView durationView, @NonNull SubtitleView subtitleView,
            @NonNull AspectVideoView videoView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.forwardButton = forwardButton;
        this.durationView = durationView;
    }
}
