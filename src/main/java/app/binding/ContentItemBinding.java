/*
 * Wraps one inflated content_item card and the seven views inside it that a list or rail fills in.
 * inflate finds each id with the card's own findViewById and stops at the first absent one. It
 * builds the binding by casting each result in array order, and the constructor only stores what
 * it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;
import com.google.android.material.card.MaterialCardView;

/**
 * Content card of a list or rail: image with tag, new-tag and bookmark icon, then title, duration
 * and category.
 */
public final class ContentItemBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView newTagView;

    @NonNull
    public final BookmarkIconView bookmarkView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView categoryView;

    public ContentItemBinding(@NonNull MaterialCardView root, @NonNull ImageView itemImage,
            @NonNull TextView tagView, @NonNull TextView newTagView,
            @NonNull BookmarkIconView bookmarkView, @NonNull TextView titleView,
            @NonNull TextView durationView, @NonNull TextView categoryView) {
        this.root = root;
        this.itemImage = itemImage;
        this.tagView = tagView;
        this.newTagView = newTagView;
        this.bookmarkView = bookmarkView;
        this.titleView = titleView;
        this.durationView = durationView;
        this.categoryView = categoryView;
    }

    /** Inflates content_item without attaching it unless asked; the first missing view throws. */
    @NonNull
    public static ContentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.content_item, parent, false);
        // addView is called on parent without a null check, so a caller asking to attach must pass
        // a real parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Index order drives the casts below: 0 image, 1 tag, 2 new-tag, 3 bookmark icon, 4 title,
        // 5 duration, 6 category.
        int[] ids = {R.id.itemImage, R.id.tagView, R.id.newTagView, R.id.bookmarkView, R.id.titleView, R.id.durationView, R.id.categoryView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches the whole tree under the card, including the card itself, so
            // nesting depth does not matter.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // The layout root must be a MaterialCardView, and any view of the wrong class fails here
        // with ClassCastException.
        return new ContentItemBinding((MaterialCardView) view,
            (ImageView) views[0],
            (TextView) views[1],
            (TextView) views[2],
            (BookmarkIconView) views[3],
            (TextView) views[4],
            (TextView) views[5],
            (TextView) views[6]);
    }
}
