/*
 * Inflates the explore_video_player layout and binds its views through R.id lookups, exposing
 * several of them under two sets of field names. The second set (root, overlayView,
 * playPauseButton, videoError, youtubeSeekBar, videoSubtitles) points at the same objects as the
 * first where both exist, so code using either naming works on one view tree. inflate calls
 * findViewById on the inflated root and hands the results to the constructor in parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AspectVideoView;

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

    /** The views under the names the explore video player uses. */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout overlayView;

    @NonNull
    public final AspectVideoView videoView;

    @NonNull
    public final ProgressBar videoError;

    @NonNull
    public final AppCompatSeekBar youtubeSeekBar;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final ImageButton subtitlesButton;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final SubtitleView videoSubtitles;

    public PlayerLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatSeekBar progressBar, @NonNull ConstraintLayout controlsLayout,
            @NonNull TextView timeView, @NonNull ImageButton rewindButton,
            @NonNull ImageButton playButton, @NonNull ImageButton forwardButton,
            @NonNull TextView durationView, @NonNull SubtitleView subtitleView,
            @NonNull AspectVideoView videoView, @NonNull ProgressBar loadingView,
            @NonNull ImageButton subtitlesButton, @NonNull ImageButton settingsButton) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.forwardButton = forwardButton;
        this.durationView = durationView;
        // root and rootLayout are the same ConstraintLayout, and overlayView is the same object as
        // controlsLayout.
        this.root = rootLayout;
        this.overlayView = controlsLayout;
        this.videoView = videoView;
        // The ProgressBar passed as loadingView is exposed as videoError, and the seek bar as
        // youtubeSeekBar; these are other names for the same views, not separate ones.
        this.videoError = loadingView;
        this.youtubeSeekBar = progressBar;
        // playPauseButton is the same ImageButton as playButton, so a click listener set through
        // one replaces any set through the other.
        this.playPauseButton = playButton;
        this.subtitlesButton = subtitlesButton;
        this.settingsButton = settingsButton;
        this.videoSubtitles = subtitleView;
    }

    /** Inflates explore_video_player. */
    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached from parent so that the layout root, not parent, is returned and can
        // be cast to ConstraintLayout.
        View view = inflater.inflate(R.layout.explore_video_player, parent, false);
        // A null parent with attachToParent true is tolerated: the view is simply left unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Each generic findViewById result is cast to its constructor parameter's type, so a view
        // of the wrong class throws ClassCastException; arguments must follow the parameter order
        // (close, content, seek bar, controls, time, ...) or views of the same type land in the
        // wrong fields.
        return new PlayerLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.explore_video_close),
                view.findViewById(R.id.explore_video_content), view.findViewById(R.id.explore_video_seek_bar),
                view.findViewById(R.id.explore_video_controls), view.findViewById(R.id.explore_video_time),
                view.findViewById(R.id.explore_video_rewind), view.findViewById(R.id.explore_video_play),
                view.findViewById(R.id.explore_video_forward), view.findViewById(R.id.explore_video_duration),
                view.findViewById(R.id.explore_video_subtitles), view.findViewById(R.id.explore_video_view),
                view.findViewById(R.id.explore_video_loading), view.findViewById(R.id.explore_video_subtitles_button),
                view.findViewById(R.id.explore_video_settings_button));
    }
}
