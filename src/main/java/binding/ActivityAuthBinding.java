/*
 * Inflates the activity_auth layout and keeps direct references to its root frame and the
 * frame_container frame, so callers need no repeated view lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

/**
 * Holds the views of the log-in screen: the frame its forms are shown in.
 */
public final class ActivityAuthBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // This form never attaches the view, because it passes a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards only when asked. In that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root of the layout must be a FrameLayout, or the cast throws ClassCastException.
        return new ActivityAuthBinding((FrameLayout) root, root.findViewById(R.id.frame_container));
    }
}
