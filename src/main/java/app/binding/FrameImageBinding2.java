package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Holds a frame layout and an image view. Both arguments are kept.
 */
public final class FrameImageBinding2 {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    public FrameImageBinding2(
        @NonNull final FrameLayout frameLayout,
        @NonNull final ImageView imageView
    ) {
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
