/*
 * Inflates tab_pager_layout, optionally attaches it, and holds the ConstraintLayout root with its
 * TabLayout and ViewPager2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.gartedor.fitness.R;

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

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tab_pager_layout, parent, false);
        // The view is added only when attachToParent is true and parent is non-null.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Each findViewById result takes its constructor parameter's type, so a child of another
        // type throws ClassCastException.
        return new TabPagerLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.tabLayout), view.findViewById(R.id.viewPager));
    }
}
