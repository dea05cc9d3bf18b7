/*
 * Carries the views of a tabbed main screen: a TabLayout with a ViewPager2, three floating action
 * buttons, two text labels and a scrim view. Every view reaches the constructor already found, and
 * the class does no lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {
    @NonNull
    public final FloatingActionButton primaryFab;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final FloatingActionButton secondaryFab;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final View scrim;
    @NonNull
    public final FloatingActionButton tertiaryFab;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments are positional and include three FloatingActionButtons and two TextViews, so the
     * call site must keep primary, secondary and tertiary in this order or the fields silently
     * receive the wrong views.
     */
    public MainTabsBinding(@NonNull CoordinatorLayout root, @NonNull FloatingActionButton primaryFab,
            @NonNull TextView primaryLabel, @NonNull FloatingActionButton secondaryFab,
            @NonNull TextView secondaryLabel, @NonNull View scrim,
            @NonNull FloatingActionButton tertiaryFab, @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.primaryFab = primaryFab;
        this.primaryLabel = primaryLabel;
        this.secondaryFab = secondaryFab;
        this.secondaryLabel = secondaryLabel;
        this.scrim = scrim;
        this.tertiaryFab = tertiaryFab;
        this.tabs = tabs;
        this.pager = pager;
    }
}
