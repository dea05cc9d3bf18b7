package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Holds a CardView together with an image and a label. All three passed views are kept as fields.
 */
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
}
