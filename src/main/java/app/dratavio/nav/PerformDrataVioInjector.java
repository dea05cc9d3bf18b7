package app.dratavio.nav;

import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment;

public interface PerformDrataVioInjector {
    /**
     * Called once per fragment from HiltPerformDrataVioFragment.inject, guarded by its injected
     * flag.
     */
    void inject(PerformDrataVioWorkoutFragment fragment);
}
