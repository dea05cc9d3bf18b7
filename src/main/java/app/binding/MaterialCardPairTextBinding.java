package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds two Material cards with a title and a subtitle. Constructor argument order matches field
 * order, with the cards first.
 */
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
}
