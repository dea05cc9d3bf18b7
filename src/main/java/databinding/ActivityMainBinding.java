package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.main.ListChecks;

/**
 * Holds the views of activity_main: the bottom navigation bar and the overlay drawn over the app.
 */
public final class ActivityMainBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final View mainAppOverlayView;

    public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull BottomNavigationView bottomNav,
            @NonNull View mainAppOverlayView) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.mainAppOverlayView = mainAppOverlayView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_nav;
            BottomNavigationView bottomNav = (BottomNavigationView) ListChecks.findChildViewById(id, rootView);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.main_app_overlay_view;
            View mainAppOverlayView = ListChecks.findChildViewById(id, rootView);
            if (mainAppOverlayView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, mainAppOverlayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
