package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

import app.ui.main.ListChecks;

/**
 * The plan preview screen: its collapsing header, the plan's tag line, details, duration row and
 * quote, the author section, the container the plan's days are laid out in, and the start button.
 */
public final class PlanPreviewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingHeaderBinding collapsingHeader;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView planDetailsView;

    @NonNull
    public final LinearLayout durationLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final SectionWrapperBinding athleteSection;

    @NonNull
    public final ImageView athleteImageView;

    @NonNull
    public final TextView quoteView;

    @NonNull
    public final ConstraintLayout exerciseContainerView;

    @NonNull
    public final MaterialButton button;

    public PlanPreviewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CollapsingHeaderBinding collapsingHeader, @NonNull TextView subtitleView,
            @NonNull TextView planDetailsView, @NonNull LinearLayout durationLayout,
            @NonNull TextView durationText, @NonNull SectionWrapperBinding athleteSection,
            @NonNull ImageView athleteImageView, @NonNull TextView quoteView,
            @NonNull ConstraintLayout exerciseContainerView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.collapsingHeader = collapsingHeader;
        this.subtitleView = subtitleView;
        this.planDetailsView = planDetailsView;
        this.durationLayout = durationLayout;
        this.durationText = durationText;
        this.athleteSection = athleteSection;
        this.athleteImageView = athleteImageView;
        this.quoteView = quoteView;
        this.exerciseContainerView = exerciseContainerView;
        this.button = button;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_plan_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.plan_preview_collapsing_header;
            View header = ListChecks.findChildViewById(id, rootView);
            if (header == null) {
                break missingId;
            }
            CollapsingHeaderBinding collapsingHeader = CollapsingHeaderBinding.bind(header);

            id = R.id.plan_preview_subtitle;
            TextView subtitleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.plan_preview_details;
            TextView planDetailsView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (planDetailsView == null) {
                break missingId;
            }

            id = R.id.plan_preview_duration_layout;
            LinearLayout durationLayout = (LinearLayout) ListChecks.findChildViewById(id, rootView);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.plan_preview_duration;
            TextView durationText = (TextView) ListChecks.findChildViewById(id, rootView);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.plan_preview_athlete_section;
            View section = ListChecks.findChildViewById(id, rootView);
            if (section == null) {
                break missingId;
            }
            SectionWrapperBinding athleteSection = SectionWrapperBinding.bind(section);

            id = R.id.plan_preview_athlete_image;
            ImageView athleteImageView = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (athleteImageView == null) {
                break missingId;
            }

            id = R.id.plan_preview_quote;
            TextView quoteView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (quoteView == null) {
                break missingId;
            }

            id = R.id.plan_preview_exercise_container;
            ConstraintLayout exerciseContainerView =
                    (ConstraintLayout) ListChecks.findChildViewById(id, rootView);
            if (exerciseContainerView == null) {
                break missingId;
            }

            id = R.id.plan_preview_button;
            MaterialButton button = (MaterialButton) ListChecks.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            return new PlanPreviewBinding((CoordinatorLayout) rootView, collapsingHeader,
                    subtitleView, planDetailsView, durationLayout, durationText, athleteSection,
                    athleteImageView, quoteView, exerciseContainerView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
