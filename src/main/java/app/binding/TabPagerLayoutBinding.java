package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a tab strip paired with a ViewPager2. Unlike several sibling bindings, this
 * one keeps its root view.
 */
public final class TabPagerLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerLayoutBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TabLayout tabLayout,
        @NonNull final ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
