/*
 * Injection entry point that the explore home fragment's generated component is cast to in order
 * to fill the fragment's dependencies.
 */
package explore;

import com.gartedor.fitness.ui.explore.ExploreHomeFragment;

public interface ExploreHomeInjector {
    void injectExploreHomeFragment(ExploreHomeFragment exploreHomeFragment);
}
