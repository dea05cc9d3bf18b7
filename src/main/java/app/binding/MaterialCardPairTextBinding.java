/*
 * Binds a MaterialCardView root holding a second card and two text views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import app.ui.main.ListChecks;
import com.gartedor.fitness.R;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardPairTextBinding {
    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public MaterialCardPairTextBinding(
        @NonNull final MaterialCardView firstCard,
        @NonNull final MaterialCardView secondCard,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView
    ) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static MaterialCardPairTextBinding bind(@NonNull View rootView) {
        // Only three children are looked up, because the first card is the root itself. id is
        // updated before each lookup, so when secondCard and titleView exist but subtitleView does
        // not, the exception names R.id.subtitleView.
        int id = R.id.secondCard;
        MaterialCardView secondCard = (MaterialCardView) ListChecks.findChildViewById(id, rootView);
        if (secondCard != null) {
            id = R.id.titleView;
            TextView titleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (titleView != null) {
                id = R.id.subtitleView;
                TextView subtitleView = (TextView) ListChecks.findChildViewById(id, rootView);
                if (subtitleView != null) {
                    // A root of another type throws ClassCastException only after all three
                    // children are found.
                    return new MaterialCardPairTextBinding((MaterialCardView) rootView, secondCard, titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
