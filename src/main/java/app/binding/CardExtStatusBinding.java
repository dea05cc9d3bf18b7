/*
 * View binding for a plan card with a status line. inflate builds the card_ext_status layout using
 * parent's layout params and checks that all five children exist. It then returns them typed, with
 * the card as the root; nothing is attached to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A plan card with a status line: its menu toolbar, title, subtitle, progress and status texts.
 * The card itself is the root.
 */
public final class CardExtStatusBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView progressStatus;

    public CardExtStatusBinding(@NonNull MaterialCardView cardView, @NonNull Toolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView progressText, @NonNull TextView progressStatus) {
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressText = progressText;
        this.progressStatus = progressStatus;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    /** Inflated detached from parent, which only gives the layout params. */
    @NonNull
    public static CardExtStatusBinding inflate(@NonNull ViewGroup parent) {
        // parent must not be null, since its context is read to get the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ext_status, parent, false);
        // All five ids are checked before any cast, so a missing child throws with its resource
        // name rather than as a later null view.
        int[] ids = {R.id.card_ext_status_toolbar, R.id.card_ext_status_title, R.id.card_ext_status_subtitle,
                R.id.card_ext_status_progress, R.id.card_ext_status_status};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The inflated root is cast to MaterialCardView, so a layout whose root is another type
        // throws ClassCastException here.
        return new CardExtStatusBinding((MaterialCardView) view, view.findViewById(R.id.card_ext_status_toolbar),
                view.findViewById(R.id.card_ext_status_title), view.findViewById(R.id.card_ext_status_subtitle),
                view.findViewById(R.id.card_ext_status_progress), view.findViewById(R.id.card_ext_status_status));
    }
}
