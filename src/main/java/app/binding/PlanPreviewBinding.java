/*
 * Builds typed references to the views of the plan preview screen from fragment_plan_preview.
 * inflate inflates the layout and can add it to the parent. It then looks up ten child ids in one
 * array loop and passes the results to the constructor, cast by position. The collapsing header
 * and athlete section children are wrapped in their own bindings. All fields are final and set
 * once, so a binding keeps pointing at the views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

/**
 * Plan preview screen: collapsing header, plan texts, author section, day list and start button.
 * root and rootView are the same CoordinatorLayout.
 */
public final class PlanPreviewBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final CollapsingHeaderBinding collapsingHeader;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView planDetailsView;
    /**
     * durationLayout is kept as a plain View, so inflate applies no cast to it.
     */
    @NonNull public final View durationLayout;
    @NonNull public final TextView durationText;
    @NonNull public final ImageView athleteImageView;
    @NonNull public final TextView quoteView;
    @NonNull public final SectionWrapperBinding athleteSection;
    @NonNull public final ConstraintLayout exerciseContainerView;
    @NonNull public final MaterialButton button;

    public PlanPreviewBinding(@NonNull CoordinatorLayout root,
            @NonNull CollapsingHeaderBinding collapsingHeader, @NonNull TextView subtitleView,
            @NonNull TextView planDetailsView, @NonNull View durationLayout,
            @NonNull TextView durationText, @NonNull ImageView athleteImageView,
            @NonNull TextView quoteView, @NonNull SectionWrapperBinding athleteSection,
            @NonNull ConstraintLayout exerciseContainerView, @NonNull MaterialButton button) {
        this.root = root;
        this.rootView = root;
        this.collapsingHeader = collapsingHeader;
        this.subtitleView = subtitleView;
        this.planDetailsView = planDetailsView;
        this.durationLayout = durationLayout;
        this.durationText = durationText;
        this.athleteImageView = athleteImageView;
        this.quoteView = quoteView;
        this.athleteSection = athleteSection;
        this.exerciseContainerView = exerciseContainerView;
        this.button = button;
    }

    /** Inflates fragment_plan_preview; the first missing view throws, naming its id. */
    @NonNull
    public static PlanPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // that parent without adding the view; the add is done by hand below. parent may be null
        // only when attachToParent is false, because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_plan_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // These ids are in the order of the constructor's view arguments, and views[i] is cast by
        // index. Inserting an id shifts every later cast: adding one before durationText would
        // make views[4] the wrong view, which fails with a ClassCastException.
        int[] ids = {R.id.collapsingHeader, R.id.subtitleView, R.id.planDetailsView,
            R.id.durationLayout, R.id.durationText, R.id.athleteImageView, R.id.quoteView,
            R.id.athleteSection, R.id.exerciseContainerView, R.id.button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself must be a CoordinatorLayout; any other root type fails here with a
        // ClassCastException.
        return new PlanPreviewBinding((CoordinatorLayout) view,
            CollapsingHeaderBinding.bind(views[0]), (TextView) views[1], (TextView) views[2],
            views[3], (TextView) views[4], (ImageView) views[5], (TextView) views[6],
            SectionWrapperBinding.bind(views[7]), (ConstraintLayout) views[8],
            (MaterialButton) views[9]);
    }
}
