/*
 * Inflates the surface_progress layout and holds a loading ProgressBar, a FrameLayout container, a
 * time TextView, rewind and play ImageButtons and a SurfaceView under a FrameLayout root. bind
 * looks up each child in turn and, at the first absent one, calls missingId, which throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartedor.fitness.R;

public final class SurfaceProgressBinding {
    @NonNull
    public final FrameLayout root;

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
        this.root = rootLayout;
        this.loadingIndicator = loadingIndicator;
        this.videoContainer = videoContainer;
        this.timeText = timeText;
        this.rewindButton = rewindButton;
        this.playButton = playButton;
        this.surfaceView = surfaceView;
    }


    @NonNull
    public static SurfaceProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent, which may be null, only gives layout params; attachToParent
        // true adds the view by hand and so needs a non-null parent.
        View root = inflater.inflate(R.layout.surface_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated surface_progress layout; a missing child throws, naming its id. */
    @NonNull
    public static SurfaceProgressBinding bind(@NonNull View view) {
        // Lookups run in constructor order, so the first missing view in that order is the one
        // reported; for example, with timeText and playButton both absent, the message names
        // timeText.
        ProgressBar loadingIndicator = view.findViewById(R.id.loadingIndicator);
        if (loadingIndicator == null) {
            // missingId never returns, and returning its result lets the compiler accept this
            // branch with T inferred as SurfaceProgressBinding.
            return missingId(view, R.id.loadingIndicator);
        }
        FrameLayout videoContainer = view.findViewById(R.id.videoContainer);
        if (videoContainer == null) {
            return missingId(view, R.id.videoContainer);
        }
        TextView timeText = view.findViewById(R.id.timeText);
        if (timeText == null) {
            return missingId(view, R.id.timeText);
        }
        ImageButton rewindButton = view.findViewById(R.id.rewindButton);
        if (rewindButton == null) {
            return missingId(view, R.id.rewindButton);
        }
        ImageButton playButton = view.findViewById(R.id.playButton);
        if (playButton == null) {
            return missingId(view, R.id.playButton);
        }
        SurfaceView surfaceView = view.findViewById(R.id.surfaceView);
        if (surfaceView == null) {
            return missingId(view, R.id.surfaceView);
        }
        // Reached only after all six children are found; the root cast then throws
        // ClassCastException when view is not a FrameLayout.
        return new SurfaceProgressBinding((FrameLayout) view, loadingIndicator, videoContainer, timeText,
                rewindButton, playButton, surfaceView);
    }

    // Always throws; the generic return type only lets callers write "return missingId(...)".
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        // getResourceName converts viewId to its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
