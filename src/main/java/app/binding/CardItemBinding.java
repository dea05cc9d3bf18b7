/*
 * Inflates the card_item layout and gathers the card root, its image and three text views into one
 * holder for list adapters. inflate looks up all four children before checking any of them, then
 * reports only the first missing one, in the order image, title, date, count. getRoot and
 * getRootView both return the same card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class CardItemBinding {
    @NonNull public final MaterialCardView card;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView countText;

    /**
     * The card comes last here although it is the first field; the three TextView parameters share
     * a type, so swapping any two of them still compiles but mixes up title, date and count.
     */
    public CardItemBinding(@NonNull ImageView imageView,
                           @NonNull TextView titleText,
                           @NonNull TextView dateText,
                           @NonNull TextView countText,
                           @NonNull MaterialCardView card) {
        this.card = card;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.countText = countText;
    }

    // The names the bookmark list adapter binds a card by.
    @NonNull public MaterialCardView getRoot() { return card; }
    @NonNull public ImageView getItemWorkoutImageView() { return imageView; }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false means parent only supplies layout parameters, and the card is not added to
        // it.
        View view = inflater.inflate(R.layout.card_item, parent, false);
        // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
        MaterialCardView card = (MaterialCardView) view;
        ImageView image = (ImageView) ListChecks.findChildViewById(R.id.imageView, view);
        TextView title = (TextView) ListChecks.findChildViewById(R.id.cardTitle, view);
        TextView date = (TextView) ListChecks.findChildViewById(R.id.dateText, view);
        TextView count = (TextView) ListChecks.findChildViewById(R.id.countText, view);
        if (image == null || title == null || date == null || count == null) {
            // The else-if chain picks the first null in field order: with the image and date both
            // missing, the message names imageView only.
            int missingId;
            if (image == null) missingId = R.id.imageView;
            else if (title == null) missingId = R.id.cardTitle;
            else if (date == null) missingId = R.id.dateText;
            else missingId = R.id.countText;
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(missingId));
        }
        return new CardItemBinding(image, title, date, count, card);
    }

    /** The root view, as the list adapters hand it to their view holders. */
    @NonNull
    public MaterialCardView getRootView() {
        return card;
    }
}
