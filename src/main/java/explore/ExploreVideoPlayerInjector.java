/*
 * Injection entry point that the video player fragment's generated component is cast to in order
 * to fill its dependencies.
 */
package explore;

import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment;

public interface ExploreVideoPlayerInjector {
    void injectExploreVideoPlayerFragment(ExploreVideoPlayerFragment exploreVideoPlayerFragment);
}
