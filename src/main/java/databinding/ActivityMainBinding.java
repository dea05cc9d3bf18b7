/*
 * Gives typed access to the main screen's views, inflated from activity_main. inflate builds the
 * view tree and looks up the bottom navigation bar and the overlay by id. getRoot hands the tree's
 * root to whoever sets it as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views: the bottom navigation bar and the overlay laid over the screen.
 */
public final class ActivityMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final View mainAppOverlayView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav,
            @NonNull View mainAppOverlayView) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.mainAppOverlayView = mainAppOverlayView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attaching happens only through addView below, so both
        // paths produce the same root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityMainBinding((ConstraintLayout) root, root.findViewById(R.id.bottom_nav),
                root.findViewById(R.id.main_app_overlay_view));
    }
}
