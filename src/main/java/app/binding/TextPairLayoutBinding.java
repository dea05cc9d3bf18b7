/*
 * Inflates text_pair_layout, optionally attaches it, and binds a toolbar sub-binding with title
 * and subtitle text views under a ConstraintLayout root. inflate delegates to bind, so both paths
 * share one set of checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * Holds a toolbar sub-binding plus title and subtitle text views of the text_pair_layout layout.
 */
public final class TextPairLayoutBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public TextPairLayoutBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView
    ) {
        this.root = rootView;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static TextPairLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_pair_layout, parent, false);
        // With attachToParent true, parent must be non-null. The view is added before bind, so a
        // failed bind leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated text_pair_layout; a missing child throws, naming its id. */
    @NonNull
    public static TextPairLayoutBinding bind(@NonNull View view) {
        // id always holds the id being tried, so the exception names the first missing child among
        // toolbar, titleView and subtitleView. With toolbar found and titleView absent, it names
        // titleView. A toolbar view that is not a Toolbar throws ClassCastException at its
        // assignment.
        int id = R.id.toolbar;
        Toolbar toolbar = view.findViewById(id);
        if (toolbar != null) {
            id = R.id.titleView;
            TextView titleView = view.findViewById(id);
            if (titleView != null) {
                id = R.id.subtitleView;
                TextView subtitleView = view.findViewById(id);
                if (subtitleView != null) {
                    // ToolbarBinding.bind receives the Toolbar only after all three children
                    // exist, and the root cast to ConstraintLayout happens in the same step.
                    return new TextPairLayoutBinding((ConstraintLayout) view, ToolbarBinding.bind(toolbar),
                            titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
