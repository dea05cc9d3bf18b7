/*
 * Holds the views of one card layout, built by inflating that layout and finding each child by
 * resource id. The two inflate methods chain: the three-argument form calls the two-argument form,
 * which inflates detached, looks up each required view in a fixed order, and either returns a
 * fully populated binding or throws. Every field is final and set once in the constructor, so a
 * binding never changes which views it points to. The card view is the inflated root itself, not a
 * looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;

import app.ui.main.ListChecks;

public final class CardBinding {
    /**
     * The inflated root, cast to MaterialCardView; when asked to attach, the three-argument
     * inflate adds this same view to the parent.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final BookmarkIconView bookmarkView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView noteView;

    /**
     * Only stores the fourteen views and does no lookups or checks, so any caller other than
     * inflate must supply views it has already found.
     */
    public CardBinding(@NonNull MaterialCardView cardView, @NonNull ImageView thumbnailView,
            @NonNull BookmarkIconView bookmarkView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull ImageView iconView,
            @NonNull TextView badgeView, @NonNull ConstraintLayout footerLayout,
            @NonNull TextView priceView, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout detailsLayout, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView noteView) {
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.bookmarkView = bookmarkView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.actionButton = actionButton;
        this.detailsLayout = detailsLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.noteView = noteView;
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // The binding is built before attaching, so a missing view throws before addView runs and
        // parent is left unchanged.
        CardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.cardView);
        }
        return binding;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params for the root, and the
        // returned view is the layout's own root rather than parent.
        View root = inflater.inflate(2131558792,
                parent, false);
        // id is set just before each lookup so that, after a failure, it holds the id of the view
        // that was not found; break leaves the labelled block and lands on the shared error path
        // below it.
        int id;
        missingId: {
            id = 2131361944;
            ImageView thumbnailView = (ImageView) ListChecks.findViewByIdRecursive(2131361944, root);
            // Lookups stop at the first missing view and later ids are never checked, so the error
            // names only the first gap in this order.
            if (thumbnailView == null) {
                break missingId;
            }

            id = 2131362012;
            BookmarkIconView bookmarkView = (BookmarkIconView) ListChecks.findViewByIdRecursive(2131362012, root);
            if (bookmarkView == null) {
                break missingId;
            }

            id = 2131362078;
            TextView titleView = (TextView) ListChecks.findViewByIdRecursive(2131362078, root);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362363;
            TextView subtitleView = (TextView) ListChecks.findViewByIdRecursive(2131362363, root);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a MaterialCardView throws
            // ClassCastException here instead of the missing-view error.
            MaterialCardView cardView = (MaterialCardView) root;

            id = 2131362745;
            ImageView iconView = (ImageView) ListChecks.findViewByIdRecursive(2131362745, root);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362953;
            TextView badgeView = (TextView) ListChecks.findViewByIdRecursive(2131362953, root);
            if (badgeView == null) {
                break missingId;
            }

            id = 2131363290;
            ConstraintLayout footerLayout = (ConstraintLayout) ListChecks.findViewByIdRecursive(2131363290, root);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363308;
            TextView priceView = (TextView) ListChecks.findViewByIdRecursive(2131363308, root);
            if (priceView == null) {
                break missingId;
            }

            id = 2131363322;
            MaterialButton actionButton = (MaterialButton) ListChecks.findViewByIdRecursive(2131363322, root);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363325;
            ConstraintLayout detailsLayout = (ConstraintLayout) ListChecks.findViewByIdRecursive(2131363325, root);
            if (detailsLayout == null) {
                break missingId;
            }

            id = 2131363323;
            TextView labelView = (TextView) ListChecks.findViewByIdRecursive(2131363323, root);
            if (labelView == null) {
                break missingId;
            }

            id = 2131363324;
            TextView valueView = (TextView) ListChecks.findViewByIdRecursive(2131363324, root);
            if (valueView == null) {
                break missingId;
            }

            id = 2131363354;
            TextView noteView = (TextView) ListChecks.findViewByIdRecursive(2131363354, root);
            if (noteView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view and the root cast succeeded.
            return new CardBinding(cardView, thumbnailView, bookmarkView,
                    titleView, subtitleView, iconView,
                    badgeView, footerLayout, priceView, actionButton,
                    detailsLayout, labelView, valueView, noteView);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message; for
        // an id the resources do not know, it throws Resources.NotFoundException.
        String missingId = root.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
