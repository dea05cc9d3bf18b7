/*
 * Inflates fragment_social_sharing, optionally attaches it, and binds a toolbar sub-binding, two
 * RecyclerViews and an ImageButton under a ConstraintLayout root. inflate hands the view to bind,
 * which checks children with findViewById in a fixed order. The toolbar sub-binding is built only
 * when all four children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;

public final class RecyclerPanelBinding {
    /**
     * Private, unlike the other views, so the root is read through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final ImageButton actionButton;

    public RecyclerPanelBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ToolbarBinding includedLayout,
        @NonNull final RecyclerView primaryList,
        @NonNull final RecyclerView secondaryList,
        @NonNull final ImageButton actionButton
    ) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The toolbar's binding (the same as includedLayout). */
    @NonNull
    public ToolbarBinding getToolbar() {
        return includedLayout;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_social_sharing, parent, false);
        // With attachToParent true, parent must be non-null, and the view is added before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before each findViewById, so the exception names the first missing
        // child in the order toolbar, primary_list, secondary_list, action_button. With toolbar
        // and primary_list present but secondary_list absent, it names secondary_list.
        int id = R.id.toolbar;
        View toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.primary_list;
            // findViewById infers RecyclerView from the variable, so a child of another type
            // throws ClassCastException here rather than yielding null.
            RecyclerView primaryList = rootView.findViewById(id);
            if (primaryList != null) {
                id = R.id.secondary_list;
                RecyclerView secondaryList = rootView.findViewById(id);
                if (secondaryList != null) {
                    id = R.id.action_button;
                    ImageButton actionButton = rootView.findViewById(id);
                    if (actionButton != null) {
                        return new RecyclerPanelBinding((ConstraintLayout) rootView, ToolbarBinding.bind(toolbar),
                                primaryList, secondaryList, actionButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
