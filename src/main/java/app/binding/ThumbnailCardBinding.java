/*
 * Binds a thumbnail rail item from item_rail_thumbnail: a card root holding an image, a title, a
 * new badge and a tag. inflate inflates the layout and adds it to parent only when asked. It then
 * finds the four children in one loop and passes them by position to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Thumbnail rail item: image, one-line title, new badge and tag.
 */
public final class ThumbnailCardBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView newBadgeView;

    @NonNull
    public final TextView tagView;

    public ThumbnailCardBinding(@NonNull MaterialCardView root,
            @NonNull ImageView thumbnailView,
            @NonNull TextView titleView,
            @NonNull TextView newBadgeView,
            @NonNull TextView tagView) {
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.newBadgeView = newBadgeView;
        this.tagView = tagView;
    }

    /** Inflates item_rail_thumbnail without attaching it unless asked; the first missing view throws. */
    @NonNull
    public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View view = inflater.inflate(R.layout.item_rail_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // views[i] is cast by index in the constructor call below, so this order must match:
        // thumbnailView first as the ImageView, then the three texts.
        int[] ids = {R.id.thumbnailView, R.id.titleView, R.id.newBadgeView, R.id.tagView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // The inflated root must itself be the MaterialCardView; a different root type fails here
        // with a ClassCastException.
        return new ThumbnailCardBinding((MaterialCardView) view,
            (ImageView) views[0],
            (TextView) views[1],
            (TextView) views[2],
            (TextView) views[3]);
    }
}
