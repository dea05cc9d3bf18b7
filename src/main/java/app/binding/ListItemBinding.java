package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;
import com.google.android.material.button.MaterialButton;

import app.ui.main.ListChecks;

/**
 * A list-style rail item: image, title, subtitle, category and duration, a bookmark icon, tag and new badge, and a teaser block with its call-to-action button.
 */
public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView newBadgeView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final BookmarkIconView bookmarkSingleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final LinearLayout teaserLayout;

    @NonNull
    public final TextView teaserTitleView;

    @NonNull
    public final TextView teaserSubtitleView;

    @NonNull
    public final MaterialButton actionButton;

    public ListItemBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView itemImage,
            @NonNull TextView newBadgeView,
            @NonNull TextView tagView,
            @NonNull BookmarkIconView bookmarkSingleView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView categoryView,
            @NonNull TextView durationView,
            @NonNull LinearLayout teaserLayout,
            @NonNull TextView teaserTitleView,
            @NonNull TextView teaserSubtitleView,
            @NonNull MaterialButton actionButton) {
        this.root = root;
        this.itemImage = itemImage;
        this.newBadgeView = newBadgeView;
        this.tagView = tagView;
        this.bookmarkSingleView = bookmarkSingleView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.categoryView = categoryView;
        this.durationView = durationView;
        this.teaserLayout = teaserLayout;
        this.teaserTitleView = teaserTitleView;
        this.teaserSubtitleView = teaserSubtitleView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_explore_rail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_item_image;
            ImageView itemImage = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.list_item_new_badge;
            TextView newBadgeView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (newBadgeView == null) {
                break missingId;
            }

            id = R.id.list_item_tag;
            TextView tagView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.list_item_bookmark;
            BookmarkIconView bookmarkSingleView = (BookmarkIconView) ListChecks.findChildViewById(id, rootView);
            if (bookmarkSingleView == null) {
                break missingId;
            }

            id = R.id.list_item_title;
            TextView titleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.list_item_subtitle;
            TextView subtitleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.list_item_category;
            TextView categoryView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (categoryView == null) {
                break missingId;
            }

            id = R.id.list_item_duration;
            TextView durationView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.list_item_teaser;
            LinearLayout teaserLayout = (LinearLayout) ListChecks.findChildViewById(id, rootView);
            if (teaserLayout == null) {
                break missingId;
            }

            id = R.id.list_item_teaser_title;
            TextView teaserTitleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (teaserTitleView == null) {
                break missingId;
            }

            id = R.id.list_item_teaser_subtitle;
            TextView teaserSubtitleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (teaserSubtitleView == null) {
                break missingId;
            }

            id = R.id.list_item_action;
            MaterialButton actionButton = (MaterialButton) ListChecks.findChildViewById(id, rootView);
            if (actionButton == null) {
                break missingId;
            }

            return new ListItemBinding((ConstraintLayout) rootView, itemImage, newBadgeView, tagView, bookmarkSingleView, titleView, subtitleView, categoryView, durationView, teaserLayout, teaserTitleView, teaserSubtitleView, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
