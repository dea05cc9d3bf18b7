/*
 * Component interface that injects dependencies into a FeaturedFragment.
 */
package app.featured;

import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment;

public interface FeaturedInjector {
    void injectFeaturedFragment(FeaturedFragment featuredfragment);
}
