/*
 * Binds the view_feature_header merge layout: an ImageView and a LinearLayout that, after
 * inflation, sit directly in the parent. bind looks both up through ListChecks.findChildViewById
 * and throws a NullPointerException naming the first id it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class ImageLinearBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    public ImageLinearBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout) {
        this.imageView = imageView;
        this.contentLayout = linearLayout;
    }

    /**
     * The layout is a merge, so its views always go straight into parent.
     */
    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // The two-argument inflate attaches to parent, so the merged children become parent's own
        // and bind searches parent rather than a separate root.
        inflater.inflate(R.layout.view_feature_header, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageLinearBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a shared failure exit: each break jumps to the throw with id naming
        // the view just missed, for example content_layout when the image is found but the layout
        // is not.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ListChecks.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            return new ImageLinearBinding(imageView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
