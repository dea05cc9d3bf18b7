package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Keeps no fields. Construction only requires two non-null image views.
 */
public final class ImageComparisonBinding {
    public ImageComparisonBinding(@NonNull ImageView actualImage,
            @NonNull ImageView expectedImage) {
    }
}
