/*
 * Inflates explanation_video, optionally attaches it, and binds the video player's progress bar,
 * up-next view, title, controls sub-binding, subtitle view, surface and close button under a
 * ConstraintLayout root. inflate delegates to bind, which checks each child with findViewById in a
 * fixed order. On the first child that is absent, bind returns through missingId. The controls
 * sub-binding is built only after every check has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.explanation.UpNextView;

public final class VideoPlayerBinding3 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final UpNextView upNextView;

    @NonNull
    public final TextView titleView;

    /**
     * Also returned by getGuidelineButtons, so both always give the same binding.
     */
    @NonNull
    public final GuidelineButtonsBinding controlsLayout;

    @NonNull
    public final SubtitleView subtitleView;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final ImageButton closeButton;

    /** The controls, the exercise guideline buttons among them. */
    @NonNull
    public GuidelineButtonsBinding getGuidelineButtons() {
        return controlsLayout;
    }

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
        // rootView is dropped and root is kept. bind passes the same view for both, so root is the
        // bound view.
        this.root = root;
        this.progressBar = progressBar;
        this.upNextView = upNextView;
        this.titleView = titleView;
        this.controlsLayout = controlsLayout;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
        this.closeButton = closeButton;
    }

    @NonNull
    public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.explanation_video, parent, false);
        // parent is marked nullable, but with attachToParent true it must be non-null because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated explanation_video layout; a missing child throws, naming its id. */
    @NonNull
    public static VideoPlayerBinding3 bind(@NonNull View view) {
        // findViewById infers each child's type from its variable, so a child of the wrong type
        // throws ClassCastException at the assignment, before the null check.
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            return missingId(view, R.id.progress_bar);
        }
        UpNextView upNextView = view.findViewById(R.id.up_next_view);
        if (upNextView == null) {
            return missingId(view, R.id.up_next_view);
        }
        TextView titleView = view.findViewById(R.id.video_title_view);
        if (titleView == null) {
            return missingId(view, R.id.video_title_view);
        }
        // controls stays a plain View until GuidelineButtonsBinding.bind. Checks run in the order
        // progress_bar, up_next_view, video_title_view, controls_layout, subtitle_view,
        // surface_view, video_close_button. With the first three present and controls_layout
        // absent, the message names controls_layout and later children are not looked up.
        View controls = view.findViewById(R.id.controls_layout);
        if (controls == null) {
            return missingId(view, R.id.controls_layout);
        }
        SubtitleView subtitleView = view.findViewById(R.id.subtitle_view);
        if (subtitleView == null) {
            return missingId(view, R.id.subtitle_view);
        }
        SurfaceView surfaceView = view.findViewById(R.id.surface_view);
        if (surfaceView == null) {
            return missingId(view, R.id.surface_view);
        }
        ImageButton closeButton = view.findViewById(R.id.video_close_button);
        if (closeButton == null) {
            return missingId(view, R.id.video_close_button);
        }
        // The root cast comes after all seven checks, so a non-ConstraintLayout root throws
        // ClassCastException only when every child exists.
        ConstraintLayout root = (ConstraintLayout) view;
        return new VideoPlayerBinding3(root, root, progressBar, upNextView, titleView,
                GuidelineButtonsBinding.bind(controls), subtitleView, surfaceView, closeButton);
    }

    // Always throws; the generic return type only lets callers write "return missingId(...)".
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
