/*
 * Inflates the material_card_plan layout into a LinearLayout root that holds a MaterialCardView,
 * three TextViews, a Toolbar, a ProgressBar and an included sort control wrapped in a
 * LinearButtonBinding. inflate needs only the parent: it takes a LayoutInflater from the parent's
 * context, confirms that every child id exists, then looks each one up again for the constructor.
 * The getters return the same field objects under the names the plan list uses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final MaterialCardView backgroundCard;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView tertiaryTextView;

    @NonNull
    public final Toolbar toolbarLayout;

    /**
     * A nested binding rather than a View, built by LinearButtonBinding.bind from the
     * material_card_sort view.
     */
    @NonNull
    public final LinearButtonBinding includedLayout;

    @NonNull
    public final ProgressBar progressView;

    public MaterialCardBinding(@NonNull LinearLayout containerLayout,
            @NonNull MaterialCardView backgroundCard, @NonNull TextView primaryTextView,
            @NonNull TextView secondaryTextView, @NonNull TextView tertiaryTextView,
            @NonNull Toolbar toolbarLayout, @NonNull LinearButtonBinding includedLayout,
            @NonNull ProgressBar progressView) {
        this.containerLayout = containerLayout;
        this.backgroundCard = backgroundCard;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.toolbarLayout = toolbarLayout;
        this.includedLayout = includedLayout;
        this.progressView = progressView;
    }


    /** On the plan list's progress card: the plan name. */
    @NonNull
    public TextView getCaptionText() {
        return primaryTextView;
    }

    @NonNull
    public TextView getSubtitleText() {
        return secondaryTextView;
    }

    /** On the plan list's progress card: the progress text. */
    @NonNull
    public TextView getTitleText() {
        return tertiaryTextView;
    }

    @NonNull
    public MaterialCardView getCardView() {
        return backgroundCard;
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbarLayout;
    }

    @NonNull
    public ProgressBar getProgressBar() {
        return progressView;
    }

    /** The sort control above the card. */
    @NonNull
    public LinearButtonBinding getIncludedBinding() {
        return includedLayout;
    }

    /** Inflated detached from parent, which only gives the layout params. */
    @NonNull
    public static MaterialCardBinding inflate(@NonNull ViewGroup parent) {
        // Using the parent's context means the inflated views pick up that context's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_card_plan, parent, false);
        // Checked in array order, so the first missing id listed is the one reported; for example,
        // with the subtitle and progress views both absent, the message names
        // material_card_subtitle.
        int[] ids = {R.id.material_card_card, R.id.material_card_caption, R.id.material_card_subtitle,
                R.id.material_card_title, R.id.material_card_toolbar, R.id.material_card_sort,
                R.id.material_card_progress};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The field mapping follows argument position: material_card_caption fills
        // primaryTextView, material_card_subtitle fills secondaryTextView and material_card_title
        // fills tertiaryTextView, which matches getCaptionText, getSubtitleText and getTitleText.
        // The root cast throws ClassCastException when the layout's top element is not a
        // LinearLayout.
        return new MaterialCardBinding((LinearLayout) view, view.findViewById(R.id.material_card_card),
                view.findViewById(R.id.material_card_caption), view.findViewById(R.id.material_card_subtitle),
                view.findViewById(R.id.material_card_title), view.findViewById(R.id.material_card_toolbar),
                LinearButtonBinding.bind(view.findViewById(R.id.material_card_sort)),
                view.findViewById(R.id.material_card_progress));
    }
}
