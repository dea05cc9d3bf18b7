/*
 * Binds a MaterialCardView root holding an image, a second card and a title, found by id through
 * ListChecks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.ui.main.ListChecks;
import com.gartedor.fitness.R;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardPairBinding {
    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final TextView title;

    public MaterialCardPairBinding(
        @NonNull final MaterialCardView firstCard,
        @NonNull final ImageView image,
        @NonNull final MaterialCardView secondCard,
        @NonNull final TextView title
    ) {
        this.firstCard = firstCard;
        this.image = image;
        this.secondCard = secondCard;
        this.title = title;
    }

    @NonNull
    public static MaterialCardPairBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw names the first missing child, in the
        // order image, secondCard, title. For example, with image present and secondCard absent,
        // the message names R.id.secondCard and title is never looked up.
        int id = R.id.image;
        ImageView image = (ImageView) ListChecks.findChildViewById(id, rootView);
        if (image != null) {
            id = R.id.secondCard;
            MaterialCardView secondCard = (MaterialCardView) ListChecks.findChildViewById(id, rootView);
            if (secondCard != null) {
                id = R.id.title;
                TextView title = (TextView) ListChecks.findChildViewById(id, rootView);
                if (title != null) {
                    // The root is stored as firstCard; it is cast, never looked up by id.
                    return new MaterialCardPairBinding((MaterialCardView) rootView, image, secondCard, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
