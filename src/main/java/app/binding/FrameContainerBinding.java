package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * Pairs a FrameLayout with its content ConstraintLayout. Both are stored as given, with no checks.
 */
public final class FrameContainerBinding {
    @NonNull public final FrameLayout frame;
    @NonNull public final ConstraintLayout contentLayout;

    /** The inflated row; the frame itself when built from the frame and its content alone. */
    @NonNull public final View root;

    public FrameContainerBinding(@NonNull FrameLayout frame,
                                 @NonNull ConstraintLayout contentLayout) {
        this(frame, frame, contentLayout);
    }

    public FrameContainerBinding(@NonNull View root, @NonNull FrameLayout frame,
                                 @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.frame = frame;
        this.contentLayout = contentLayout;
    }

    /** The content of the frame holds a custom day's exercise rows. */
    @NonNull
    public ConstraintLayout getItemExercisesContainer() {
        return contentLayout;
    }

    /**
     * Inflates the shared custom day row: its header texts sit above the frame that holds the
     * exercise rows.
     */
    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_share_custom_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FrameLayout frame = root.findViewById(R.id.custom_day_frame);
        ConstraintLayout content = root.findViewById(R.id.item_exercises_container);
        if (frame == null || content == null) {
            int id = frame == null ? R.id.custom_day_frame : R.id.item_exercises_container;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return new FrameContainerBinding(root, frame, content);
    }
}
