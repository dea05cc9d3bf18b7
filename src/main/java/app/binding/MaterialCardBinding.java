package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a card screen rooted at a LinearLayout: a MaterialCardView, three text views, a toolbar, a
 * progress bar and the LinearButtonBinding of an included layout.
 */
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

    @NonNull
    public final LinearButtonBinding includedLayout;

    @NonNull
    public final ProgressBar progressView;

    /**
     * Three TextView parameters sit side by side. Their order alone decides which becomes primary,
     * secondary and tertiary.
     */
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

}
