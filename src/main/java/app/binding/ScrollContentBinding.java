package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Holds a scrolling content screen: header and section sub-bindings, a toolbar sub-binding, three
 * text views and the nested scroll view.
 */
public final class ScrollContentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoPanelBinding headerLayout;

    @NonNull
    public final ConstraintTextBinding sectionLayout;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final NestedScrollView scrollView;

    // The root view is accepted but not kept.
    public ScrollContentBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout root,
        @NonNull final TwoPanelBinding headerLayout,
        @NonNull final ConstraintTextBinding sectionLayout,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView,
        @NonNull final TextView descriptionView,
        @NonNull final NestedScrollView scrollView
    ) {
        // The root field is filled from the separate root parameter, not from rootView, which is
        // discarded. The two need not be the same view.
        this.root = root;
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.scrollView = scrollView;
    }
}
