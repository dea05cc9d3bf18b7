/*
 * Wraps one inflated item_rail_list card and all twelve views inside it, both the plain item parts
 * and the teaser block with its button. inflate finds each id with the card's findViewById and
 * throws a NullPointerException naming the first id that is absent. It then passes the root and
 * the results, cast in array order, to the constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * List-style rail item: image, title and details, or a teaser block with a call-to-action.
 */
public final class ListItemBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout teaserLayout;

    @NonNull
    public final TextView teaserTitleView;

    @NonNull
    public final TextView teaserSubtitleView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final BookmarkIconView bookmarkSingleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final TextView newBadgeView;

    @NonNull
    public final TextView tagView;

    /**
     * The constructor makes no checks, so inflate is the path that ensures every view was found.
     */
    public ListItemBinding(@NonNull MaterialCardView root,
            @NonNull ImageView itemImage,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout teaserLayout,
            @NonNull TextView teaserTitleView,
            @NonNull TextView teaserSubtitleView,
            @NonNull MaterialButton actionButton,
            @NonNull BookmarkIconView bookmarkSingleView,
            @NonNull TextView durationView,
            @NonNull TextView subtitleView,
            @NonNull TextView categoryView,
            @NonNull TextView newBadgeView,
            @NonNull TextView tagView) {
        this.root = root;
        this.itemImage = itemImage;
        this.titleView = titleView;
        this.teaserLayout = teaserLayout;
        this.teaserTitleView = teaserTitleView;
        this.teaserSubtitleView = teaserSubtitleView;
        this.actionButton = actionButton;
        this.bookmarkSingleView = bookmarkSingleView;
        this.durationView = durationView;
        this.subtitleView = subtitleView;
        this.categoryView = categoryView;
        this.newBadgeView = newBadgeView;
        this.tagView = tagView;
    }

    /** Inflates item_rail_list without attaching it unless asked; the first missing view throws. */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_rail_list, parent, false);
        // addView runs on parent without a guard, so asking to attach requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Each index feeds the cast at the same position in the return: 0 image, 1 title, 2 teaser
        // layout, 3 and 4 teaser title and subtitle, 5 action button, 6 bookmark icon, 7 duration,
        // 8 subtitle, 9 category, 10 new badge, 11 tag. Adding or reordering an id means moving
        // its cast and constructor argument to match.
        int[] ids = {R.id.itemImage, R.id.titleView, R.id.teaserLayout, R.id.teaserTitleView, R.id.teaserSubtitleView, R.id.actionButton, R.id.bookmarkSingleView, R.id.durationView, R.id.subtitleView, R.id.categoryView, R.id.newBadgeView, R.id.tagView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById walks the whole tree under the card, so nesting depth does not matter.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a MaterialCardView, and a view of another class at any id throws
        // ClassCastException here.
        return new ListItemBinding((MaterialCardView) view,
            (ImageView) views[0],
            (TextView) views[1],
            (ConstraintLayout) views[2],
            (TextView) views[3],
            (TextView) views[4],
            (MaterialButton) views[5],
            (BookmarkIconView) views[6],
            (TextView) views[7],
            (TextView) views[8],
            (TextView) views[9],
            (TextView) views[10],
            (TextView) views[11]);
    }
}
