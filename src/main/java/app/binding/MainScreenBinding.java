/*
 * Inflates fragment_explore_home and gathers eleven child views plus the root CoordinatorLayout
 * into one holder. inflate looks the ids up in a loop over a parallel array, throws on the first
 * null, and then casts each slot by position into the constructor. root and coordinatorLayout are
 * separate fields: root is the inflated view, and coordinatorLayout is filled from the lookup of
 * id coordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.gartedor.fitness.R;


public final class MainScreenBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView logoImage;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView avatarImage;
    @NonNull public final FrameLayout fragmentContainer;
    @NonNull public final TextView subtitleText;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    /**
     * The first parameter becomes root and the ninth becomes coordinatorLayout; their names differ
     * from the fields they set.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
                             @NonNull AppBarLayout appBar,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull ImageView logoImage,
                             @NonNull TextView titleText,
                             @NonNull ImageView avatarImage,
                             @NonNull FrameLayout fragmentContainer,
                             @NonNull TextView subtitleText,
                             @NonNull CoordinatorLayout coordinatorLayoutWrapper,
                             @NonNull FloatingActionButton fab,
                             @NonNull TabLayout tabLayout,
                             @NonNull ViewPager2 viewPager) {
        this.root = coordinatorLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.fragmentContainer = fragmentContainer;
        this.subtitleText = subtitleText;
        this.coordinatorLayout = coordinatorLayoutWrapper;
        this.fab = fab;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Inflates fragment_explore_home; the first missing view throws, naming its id. */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_explore_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The order of ids is the order of the constructor's child arguments: views[i] is cast to
        // the type of the (i+1)-th child parameter, so inserting or reordering an id here means
        // shifting the casts below by the same index.
        int[] ids = {R.id.appBar, R.id.contentLayout, R.id.logoImage, R.id.titleText,
            R.id.avatarImage, R.id.fragmentContainer, R.id.subtitleText, R.id.coordinatorLayout,
            R.id.fab, R.id.tabLayout, R.id.viewPager};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so with fab and tabLayout both missing, the message
        // names fab only.
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casts run only after every id has been found, so a view of the wrong class throws
        // ClassCastException here; for example, views[8] must be a FloatingActionButton.
        return new MainScreenBinding((CoordinatorLayout) view, (AppBarLayout) views[0],
            (ConstraintLayout) views[1], (ImageView) views[2], (TextView) views[3],
            (ImageView) views[4], (FrameLayout) views[5], (TextView) views[6],
            (CoordinatorLayout) views[7], (FloatingActionButton) views[8], (TabLayout) views[9],
            (ViewPager2) views[10]);
    }
}
