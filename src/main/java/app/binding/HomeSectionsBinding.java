/*
 * Holds a banner image and five HomeContentSection views passed in by the caller; there is no
 * inflate or bind method here, so the caller finds the views.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.home.HomeContentSection;

public final class HomeSectionsBinding {
    @NonNull
    public final AppCompatImageView bannerView;

    @NonNull
    public final HomeContentSection featuredSection;

    @NonNull
    public final HomeContentSection newSection;

    @NonNull
    public final HomeContentSection trendingSection;

    @NonNull
    public final HomeContentSection popularSection;

    @NonNull
    public final HomeContentSection saleSection;

    public HomeSectionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bannerView, @NonNull HomeContentSection featuredSection,
            @NonNull HomeContentSection newSection, @NonNull HomeContentSection trendingSection,
            @NonNull HomeContentSection popularSection, @NonNull HomeContentSection saleSection) {
        this.bannerView = bannerView;
        this.featuredSection = featuredSection;
        this.newSection = newSection;
        this.trendingSection = trendingSection;
        this.popularSection = popularSection;
        this.saleSection = saleSection;
    }
}
