package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds two Material cards, an image and three text views.
 */
public final class CardTextTripleBinding {
    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    public CardTextTripleBinding(
        @NonNull final ImageView image,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView,
        @NonNull final TextView footerView,
        @NonNull final MaterialCardView firstCard,
        @NonNull final MaterialCardView secondCard
    ) {
        // Constructor arguments come in a different order from the fields: the image and the three
        // texts come first, and both cards come last. Positional callers must follow that order.
        this.firstCard = firstCard;
        this.image = image;
        this.secondCard = secondCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
