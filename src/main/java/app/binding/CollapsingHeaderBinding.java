package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.FeatureHeaderView;
import com.gartedor.fitness.ui.common.StatusBarSpacerView;
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView;

import app.ui.main.ListChecks;

/**
 * Binds a collapsing app-bar header. Some children are looked up only to prove they exist and are
 * not kept as fields: contentLayout, the back, bookmark and share cards, infoContentView,
 * infoDivider, statusBarSpacer, titleContainer and toolbarTitle.
 */
public final class CollapsingHeaderBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final ImageButton backButton;
    @NonNull public final BookmarkIconView bookmarkIcon;
    @NonNull public final TextView headerTitle;
    @NonNull public final FeatureHeaderView featureHeader;
    @NonNull public final TextView subtitleText;
    @NonNull public final FlexboxLayout tagsLayout;
    @NonNull public final ConstraintLayout infoLayout;
    @NonNull public final TextView priceText;
    @NonNull public final ImageButton shareButton;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final Toolbar toolbar;

    public CollapsingHeaderBinding(@NonNull AppBarLayout appBar,
                                   @NonNull ImageButton backButton,
                                   @NonNull BookmarkIconView bookmarkIcon,
                                   @NonNull TextView headerTitle,
                                   @NonNull FeatureHeaderView featureHeader,
                                   @NonNull TextView subtitleText,
                                   @NonNull FlexboxLayout tagsLayout,
                                   @NonNull ConstraintLayout infoLayout,
                                   @NonNull TextView priceText,
                                   @NonNull ImageButton shareButton,
                                   @NonNull CollapsingToolbarLayout collapsingToolbar,
                                   @NonNull Toolbar toolbar) {
        this.appBar = appBar;
        this.backButton = backButton;
        this.bookmarkIcon = bookmarkIcon;
        this.headerTitle = headerTitle;
        this.featureHeader = featureHeader;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.shareButton = shareButton;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    // The names other screens read these views by.
    @NonNull public AppBarLayout getAppBarLayoutView() { return appBar; }
    @NonNull public CollapsingToolbarLayout getToolbarLayoutView() { return collapsingToolbar; }
    @NonNull public Toolbar getToolbarView() { return toolbar; }
    @NonNull public BookmarkIconView getBookmarkView() { return bookmarkIcon; }
    @NonNull public ImageButton getBackView() { return backButton; }
    @NonNull public FeatureHeaderView getFeaturedHeaderMediaView() { return featureHeader; }

    /** The featured header's title, which FeaturedHeaderBinder fills, looked up in the app bar. */
    @NonNull public TextView getFeaturedHeaderTitleView() { return (TextView) appBar.findViewById(R.id.header_title); }

    /**
     * Checks each required child in a fixed order and throws on the first missing one, so the
     * message names only that ID. When several are missing, reordering the checks changes which ID
     * is reported. The root passed in must itself be the AppBarLayout.
     */
    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a wrong root type fails with ClassCastException
        // rather than a missing-ID error.
        AppBarLayout appBar = (AppBarLayout) view;
        ConstraintLayout content = (ConstraintLayout) ListChecks.findChildViewById(R.id.contentLayout, view);
        if (content == null) {
            return missingId(view, R.id.contentLayout);
        }

        ImageButton back = (ImageButton) ListChecks.findChildViewById(R.id.backButton, view);
        if (back == null) {
            return missingId(view, R.id.backButton);
        }

        if (ListChecks.findChildViewById(R.id.backButtonCard, view) == null) {
            return missingId(view, R.id.backButtonCard);
        }

        if (ListChecks.findChildViewById(R.id.bookmarkButtonCard, view) == null) {
            return missingId(view, R.id.bookmarkButtonCard);
        }

        BookmarkIconView bookmark = (BookmarkIconView) ListChecks.findChildViewById(R.id.bookmarkButton, view);
        if (bookmark == null) {
            return missingId(view, R.id.bookmarkButton);
        }

        TextView headerTitle = (TextView) ListChecks.findChildViewById(R.id.headerTitle, view);
        if (headerTitle == null) {
            return missingId(view, R.id.headerTitle);
        }

        FeatureHeaderView featureHeader = (FeatureHeaderView) ListChecks.findChildViewById(R.id.featureHeader, view);
        if (featureHeader == null) {
            return missingId(view, R.id.featureHeader);
        }

        // This cast, like the other cast-only checks below, makes a child of the wrong type fail
        // with ClassCastException; a null result still counts as missing.
        if ((TextView) ListChecks.findChildViewById(R.id.infoContentView, view) == null) {
            return missingId(view, R.id.infoContentView);
        }

        // The subtitleText field is bound from the headerSubtitle ID.
        TextView subtitle = (TextView) ListChecks.findChildViewById(R.id.headerSubtitle, view);
        if (subtitle == null) {
            return missingId(view, R.id.headerSubtitle);
        }

        FlexboxLayout tags = (FlexboxLayout) ListChecks.findChildViewById(R.id.tagsLayout, view);
        if (tags == null) {
            return missingId(view, R.id.tagsLayout);
        }

        ConstraintLayout info = (ConstraintLayout) ListChecks.findChildViewById(R.id.infoLayout, view);
        if (info == null) {
            return missingId(view, R.id.infoLayout);
        }

        if (ListChecks.findChildViewById(R.id.infoDivider, view) == null) {
            return missingId(view, R.id.infoDivider);
        }

        TextView price = (TextView) ListChecks.findChildViewById(R.id.priceText, view);
        if (price == null) {
            return missingId(view, R.id.priceText);
        }

        if ((ConstraintLayout) ListChecks.findChildViewById(R.id.shareButtonCard, view) == null) {
            return missingId(view, R.id.shareButtonCard);
        }

        ImageButton share = (ImageButton) ListChecks.findChildViewById(R.id.shareButton, view);
        if (share == null) {
            return missingId(view, R.id.shareButton);
        }

        if ((StatusBarSpacerView) ListChecks.findChildViewById(R.id.statusBarSpacer, view) == null) {
            return missingId(view, R.id.statusBarSpacer);
        }

        if ((LinearLayoutCompat) ListChecks.findChildViewById(R.id.titleContainer, view) == null) {
            return missingId(view, R.id.titleContainer);
        }

        if ((TextView) ListChecks.findChildViewById(R.id.toolbarTitle, view) == null) {
            return missingId(view, R.id.toolbarTitle);
        }

        CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) ListChecks.findChildViewById(R.id.collapsingToolbar, view);
        if (collapsing == null) {
            return missingId(view, R.id.collapsingToolbar);
        }

        Toolbar toolbar = (Toolbar) ListChecks.findChildViewById(R.id.toolbar, view);
        if (toolbar == null) {
            return missingId(view, R.id.toolbar);
        }

        // Arguments must follow the constructor order. back and share are both ImageButtons, and
        // headerTitle, subtitle and price are all TextViews, so a swap among them still compiles
        // and binds the wrong view.
        return new CollapsingHeaderBinding(appBar, back, bookmark, headerTitle,
            featureHeader, subtitle, tags, info, price, share, collapsing, toolbar);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static CollapsingHeaderBinding missingId(@NonNull View view, int viewId) {
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know.
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
