/*
 * Binds a card whose root is a CardView holding an image and a label, each found by id under that
 * root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.ui.main.ListChecks;
import com.gartedor.fitness.R;
import android.view.View;
import androidx.cardview.widget.CardView;

public final class CardImageTextBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    public CardImageTextBinding(
        @NonNull final CardView cardView,
        @NonNull final ImageView image,
        @NonNull final TextView label
    ) {
        this.cardView = cardView;
        this.image = image;
        this.label = label;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw names the first missing child. For
        // example, with image found but label absent, the message names R.id.label.
        int id = R.id.image;
        ImageView image = (ImageView) ListChecks.findChildViewById(id, rootView);
        if (image != null) {
            id = R.id.label;
            TextView label = (TextView) ListChecks.findChildViewById(id, rootView);
            if (label != null) {
                // The root itself is cast to CardView, and a root of another type throws
                // ClassCastException.
                return new CardImageTextBinding((CardView) rootView, image, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
