/*
 * Single-method contract for injecting a PerformFollowAlongWorkoutFragment instance.
 */
package app.followalong.nav;

import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment;

public interface PerformFollowAlongInjector {
    void inject(PerformFollowAlongWorkoutFragment fragment);
}
