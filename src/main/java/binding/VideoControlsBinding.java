/*
 * Turns the inflated follow-along controls layout into typed, final view fields. bind looks up
 * nine required child ids under the given root in a fixed order and stops with a
 * NullPointerException naming the first absent id. It then casts each found view by its array slot
 * and passes them to the constructor, whose parameter order matches those slots. The constructor
 * copies the single play/pause argument into four fields, so every caller reaches the same button.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * Holds the controls drawn over a follow-along video, the intro's and the perform screen's (layout
 * view_follow_along_video_controls): title and subtitle, previous/next/restart buttons, the
 * play/pause toggle, the seek bar and the time text. The toggle is one view; playPauseButton,
 * playToggle, playButton and toggleButton are the names its callers use for it.
 */
public final class VideoControlsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout overlayView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageButton restartButton;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final ImageButton playToggle;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton toggleButton;

    @NonNull
    public final SeekBar progressView;

    @NonNull
    public final TextView timeText;

    /**
     * Takes one play/pause button; the three alias fields are filled from it rather than from
     * parameters of their own.
     */
    public VideoControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout overlayView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageButton previousButton,
            @NonNull ImageButton nextButton, @NonNull ImageButton restartButton,
            @NonNull ImageButton playPauseButton, @NonNull SeekBar progressView,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.restartButton = restartButton;
        this.playPauseButton = playPauseButton;
        this.playToggle = playPauseButton;
        this.playButton = playPauseButton;
        this.toggleButton = playPauseButton;
        this.progressView = progressView;
        this.timeText = timeText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the included controls layout; throws naming the first view that is missing. */
    @NonNull
    public static VideoControlsBinding bind(@NonNull View rootView) {
        // The position of each id here is the index cast at the constructor call below: 0 overlay,
        // 1 and 2 title and subtitle, 3 to 6 the buttons, 7 the seek bar, 8 the time; inserting an
        // id shifts every later slot.
        int[] ids = {R.id.follow_along_controls_overlay, R.id.follow_along_controls_title,
                R.id.follow_along_controls_subtitle, R.id.follow_along_controls_previous,
                R.id.follow_along_controls_next, R.id.follow_along_controls_restart,
                R.id.follow_along_controls_play_pause, R.id.follow_along_controls_progress,
                R.id.follow_along_controls_time};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the whole subtree of rootView, not only its direct children.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName gives the package-qualified entry name of the id, so the message
                // shows the layout id rather than its integer.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView itself is cast too, so a root that is not a ConstraintLayout fails here with
        // ClassCastException, as does any view whose class differs from what its slot expects.
        return new VideoControlsBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0],
                (TextView) views[1], (TextView) views[2], (ImageButton) views[3],
                (ImageButton) views[4], (ImageButton) views[5], (ImageButton) views[6],
                (SeekBar) views[7], (TextView) views[8]);
    }
}
