package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds an image view and a linear layout, both passed in by the caller with no lookup.
 */
public final class ImageLinearBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    public ImageLinearBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout) {
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
