/*
 * Holds seventeen fields of a screen with an app bar, toolbar, search field, three buttons and
 * several labels, two of the fields being sub-bindings. All of them are passed to the constructor;
 * nothing is inflated or looked up here.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ToolbarScreenBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A TwoPanelBinding sub-binding, whose views are reached through its own fields.
     */
    @NonNull
    public final TwoPanelBinding includedLayout;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A ConstraintTextBinding sub-binding, not a view.
     */
    @NonNull
    public final ConstraintTextBinding navigationLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView bottomLabel;

    /**
     * Every argument here is stored, root included, so root is exactly the view the caller passed.
     */
    public ToolbarScreenBinding(
        @NonNull final CoordinatorLayout root,
        @NonNull final AppBarLayout appBar,
        @NonNull final TwoPanelBinding includedLayout,
        @NonNull final ConstraintLayout container,
        @NonNull final ConstraintTextBinding navigationLayout,
        @NonNull final Toolbar toolbar,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final EditText searchField,
        @NonNull final MaterialButton primaryButton,
        @NonNull final TextView titleView,
        @NonNull final MaterialButton secondaryButton,
        @NonNull final MaterialButton tertiaryButton,
        @NonNull final TextView labelView,
        @NonNull final TextView valueView,
        @NonNull final TextView footerView,
        @NonNull final NestedScrollView scrollView,
        @NonNull final TextView bottomLabel
    ) {
        // Parameters are positional and repeat types: three MaterialButtons, five TextViews and
        // two ConstraintLayouts. Swapping two of the same type compiles but wires the wrong view.
        this.root = root;
        this.appBar = appBar;
        this.includedLayout = includedLayout;
        this.container = container;
        this.navigationLayout = navigationLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.bottomLabel = bottomLabel;
    }
}
