/*
 * Inflates card_text_triple, optionally attaches it to a parent, and holds the outer card, an
 * inner card, an image and three text views. inflate resolves every child through the private find
 * helper, which throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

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

    /**
     * Parameter order differs from field order: image comes first and the two cards last.
     * Positional callers must follow this list, not the field list.
     */
    public CardTextTripleBinding(
        @NonNull final ImageView image,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView,
        @NonNull final TextView footerView,
        @NonNull final MaterialCardView firstCard,
        @NonNull final MaterialCardView secondCard
    ) {
        this.firstCard = firstCard;
        this.image = image;
        this.secondCard = secondCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /** The outer card is the root of the layout. */
    @NonNull
    public MaterialCardView getRoot() {
        return firstCard;
    }

    /** Inflates card_text_triple and binds its views; a missing view throws. */
    @NonNull
    public static CardTextTripleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_text_triple, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before its
        // children are looked up.
        if (attachToParent) {
            parent.addView(view);
        }
        // Arguments are evaluated left to right, so the id reported is the first one missing in
        // the order image, titleView, subtitleView, footerView, secondCard.
        return new CardTextTripleBinding(
            find(view, R.id.image), find(view, R.id.titleView), find(view, R.id.subtitleView),
            find(view, R.id.footerView), (MaterialCardView) view, find(view, R.id.secondCard));
    }

    /**
     * The cast to T is unchecked because of erasure, so the real type check happens at each call
     * site. A child of the wrong type therefore throws ClassCastException in inflate, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
