/*
 * Inflates a layout whose root is an ImageView, or binds an existing view, and exposes that root
 * through the single field root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

public final class ImageComparisonBinding {
    @NonNull
    public final ImageView root;

    public ImageComparisonBinding(@NonNull ImageView actualImage,
            @NonNull ImageView expectedImage) {
        this.root = actualImage;
    }

    @NonNull
    public static ImageComparisonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_social_link, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageComparisonBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // rootView before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ImageComparisonBinding((ImageView) rootView, (ImageView) rootView);
    }
}
