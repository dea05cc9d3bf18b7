/*
 * Inflates fragment_explore_plans, optionally attaches it to parent, and keeps the root
 * ConstraintLayout, its HomeContentSection and its RecyclerView. The children are checked only
 * after the attach step, so a failed check still leaves the view added to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartedor.fitness.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.ui.home.HomeContentSection;

public final class HomeSectionBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final HomeContentSection homeSection;
    @NonNull public final RecyclerView recyclerView;

    public HomeSectionBinding(@NonNull ConstraintLayout rootView,
                              @NonNull HomeContentSection homeSection,
                              @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.homeSection = homeSection;
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_explore_plans; a missing child throws, naming its id. */
    @NonNull
    public static HomeSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // The view is inflated detached and added by hand so the attach step can be skipped; with
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_explore_plans, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById takes its type from the local variable, so a view of another class under
        // this id throws ClassCastException here, before the null test.
        HomeContentSection homeSection = view.findViewById(R.id.homeSection);
        if (homeSection == null) {
            return missingId(view, R.id.homeSection);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            return missingId(view, R.id.recyclerView);
        }
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        return new HomeSectionBinding((ConstraintLayout) view, homeSection, recyclerView);
    }

    // Always throws; the generic return type only lets callers write "return missingId(...)".
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
