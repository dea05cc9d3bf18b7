package app.details;

import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment;

/**
 * Injects an ExerciseExplanationFragment; the fragment component implements it.
 */
public interface DetailsInjector {
    void injectExerciseExplanationFragment(ExerciseExplanationFragment fragment);
}
