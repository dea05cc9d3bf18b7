/*
 * Inflates fragment_completed_workout, optionally attaches it, and binds three sub-bindings, three
 * text views and a NestedScrollView under a ConstraintLayout root. The child ids sit in one array,
 * and each found view lands at the same index. The constructor call then reads the views back by
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.main.ListChecks;
import com.gartedor.fitness.R;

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
        this.root = root;
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.scrollView = scrollView;
    }

    /** Inflates fragment_completed_workout; a missing child view throws with its id's name. */
    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_completed_workout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The index order must match the constructor call: views[0] goes to TwoPanelBinding,
        // views[1] to ConstraintTextBinding and views[2] to ToolbarBinding. views[3] to views[5]
        // are cast to TextView and views[6] to NestedScrollView. Reordering ids without the call
        // mismatches the types.
        final int[] ids = {R.id.header_layout, R.id.section_layout, R.id.toolbar, R.id.title_text,
                R.id.subtitle_text, R.id.description_text, R.id.scroll_view};
        final View[] views = new View[ids.length];
        // The loop stops at the first missing id in array order. For example, with header_layout
        // and section_layout found but toolbar missing, the message names toolbar and later ids
        // are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        final ConstraintLayout root = (ConstraintLayout) view;
        // root fills both the dropped rootView parameter and the kept root field. The sub-bindings
        // are built only after every lookup has succeeded.
        return new ScrollContentBinding(root, root, TwoPanelBinding.bind(views[0]),
                ConstraintTextBinding.bind(views[1]), ToolbarBinding.bind(views[2]), (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (NestedScrollView) views[6]);
    }
}
