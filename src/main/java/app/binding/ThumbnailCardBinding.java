package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.main.ListChecks;

/**
 * A small thumbnail card of a rail: image, one-line title, tag and new badge.
 */
public final class ThumbnailCardBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView newBadgeView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView titleView;

    public ThumbnailCardBinding(@NonNull MaterialCardView root,
            @NonNull ImageView thumbnailView,
            @NonNull TextView newBadgeView,
            @NonNull TextView tagView,
            @NonNull TextView titleView) {
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.newBadgeView = newBadgeView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    @NonNull
    public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.thumbnail_card_explore_rail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.thumbnail_card_image;
            ImageView thumbnailView = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.thumbnail_card_new_badge;
            TextView newBadgeView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (newBadgeView == null) {
                break missingId;
            }

            id = R.id.thumbnail_card_tag;
            TextView tagView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.thumbnail_card_title;
            TextView titleView = (TextView) ListChecks.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            return new ThumbnailCardBinding((MaterialCardView) rootView, thumbnailView, newBadgeView, tagView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
