/*
 * Inflates fragment_bookmark_list, optionally attaches it, and binds a list, a close button, an
 * empty-state LinearLayout and an inner ConstraintLayout under a ConstraintLayout root. inflate
 * delegates to bind, so a freshly inflated view and an existing one go through the same checks.
 * bind looks children up through ListChecks and throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

/**
 * Holds a list, a close button, a linear layout and an inner constraint container. The container
 * is a separate parameter from rootView.
 */
public final class RecyclerLinearBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout container;

    public RecyclerLinearBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final RecyclerView recyclerView,
        @NonNull final ImageButton closeButton,
        @NonNull final LinearLayout linearLayout,
        @NonNull final ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.linearLayout = linearLayout;
        this.container = container;
    }

    @NonNull public ConstraintLayout getRoot() { return rootView; }
    // The names the bookmark list reads the list and its empty state by.
    @NonNull public RecyclerView getBookmarkListView() { return recyclerView; }
    @NonNull public LinearLayout getEmptyBookmarkView() { return linearLayout; }

    @NonNull
    public static RecyclerLinearBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmark_list, parent, false);
        // With attachToParent true, parent must be non-null. The view is added before bind runs,
        // so a failed bind leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLinearBinding bind(@NonNull View rootView) {
        // Lookups run in the order bookmarkListView, closeButton, emptyBookmarkView, container,
        // and id always holds the one being tried. For example, if closeButton is missing, the
        // message names R.id.closeButton and the last two are never looked up.
        int id = R.id.bookmarkListView;
        RecyclerView list = (RecyclerView) ListChecks.findChildViewById(id, rootView);
        if (list != null) {
            id = R.id.closeButton;
            ImageButton close = (ImageButton) ListChecks.findChildViewById(id, rootView);
            if (close != null) {
                id = R.id.emptyBookmarkView;
                LinearLayout empty = (LinearLayout) ListChecks.findChildViewById(id, rootView);
                if (empty != null) {
                    id = R.id.container;
                    ConstraintLayout container = (ConstraintLayout) ListChecks.findChildViewById(id, rootView);
                    if (container != null) {
                        // rootView is cast here, after all four checks, and a root that is not a
                        // ConstraintLayout throws ClassCastException.
                        return new RecyclerLinearBinding((ConstraintLayout) rootView, list, close, empty, container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(id));
    }
}
