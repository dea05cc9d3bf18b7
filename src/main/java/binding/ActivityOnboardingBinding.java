/*
 * Inflates the activity_onboarding layout and keeps direct references to its root frame and the
 * onboarding_fragment_content frame that holds the steps.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

/**
 * Holds the views of the onboarding screen: the frame its steps are shown in.
 */
public final class ActivityOnboardingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is left for the caller to set as
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the later addView, so it must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a FrameLayout or the cast fails. container is looked up once here and
        // kept.
        return new ActivityOnboardingBinding((FrameLayout) root, root.findViewById(R.id.onboarding_fragment_content));
    }
}
