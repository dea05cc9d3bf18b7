/*
 * Holds typed references to the views of one inflated workout card, so callers avoid repeated
 * lookups. bind first checks that all four required children exist. It then casts the given view
 * itself to the card root and looks each child up by id for the constructor. Each child is looked
 * up twice, once to check it and once to bind it.
 */
package app.errors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

/**
 * One saved custom workout card (item_programme): title, subtitle and the card's toolbar menu.
 */
public final class ItemBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardSubtitle;

    @NonNull
    public final Toolbar cardToolbar;

    public ItemBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout card, @NonNull TextView cardTitle,
            @NonNull TextView cardSubtitle, @NonNull Toolbar cardToolbar) {
        this.root = root;
        this.card = card;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardToolbar = cardToolbar;
    }

    /** A missing child throws, naming its id. */
    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        int[] ids = {R.id.card, R.id.cardTitle, R.id.cardSubtitle, R.id.cardToolbar};
        for (int id : ids) {
            // Checks run in array order, so only the first missing child is reported, by its full
            // resource name, before any binding is created.
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The root cast needs the view passed in to be the MaterialCardView itself; any other view
        // type throws ClassCastException.
        return new ItemBinding((MaterialCardView) view, view.findViewById(R.id.card),
                view.findViewById(R.id.cardTitle), view.findViewById(R.id.cardSubtitle),
                view.findViewById(R.id.cardToolbar));
    }
}
