/*
 * Declares the one injection method that CompletedFragmentBase calls on its generated component.
 */
package app.communityworkouts;

import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment;

public interface CompletedFragmentInjector {
    void inject(CommunityWorkoutsCompletedFragment communityWorkoutsCompletedFragment);
}
