/*
 * Inflates item_social_image, optionally attaches it, and holds the FrameLayout root with its
 * single ImageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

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

    @NonNull
    public FrameLayout getRoot() {
        return frameLayout;
    }

    @NonNull
    public static FrameImageBinding2 inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final var view = inflater.inflate(R.layout.item_social_image, parent, false);
        // With attachToParent true, parent must be non-null. The view is added before the image
        // lookup, so a missing image_view leaves it attached.
        if (attachToParent) parent.addView(view);
        final var imageView = (ImageView) view.findViewById(R.id.image_view);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view)));
        // The root is cast to FrameLayout last, and another root type throws ClassCastException.
        return new FrameImageBinding2((FrameLayout) view, imageView);
    }
}
