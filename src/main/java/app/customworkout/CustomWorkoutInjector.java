package app.customworkout;

import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment;

/**
 * Injects a ViewCustomWorkoutFragment; the fragment component implements it.
 */
public interface CustomWorkoutInjector {
    void injectViewCustomWorkoutFragment(ViewCustomWorkoutFragment fragment);
}
