/*
 * Builds the explanation view model factory from the fragment's navigation arguments and service
 * fields. These values are read anew each time it is invoked.
 */
package explanation.ui.exercise

import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment

internal class ExplanationPresenterProvider(
    private val fragment: ExerciseExplanationFragment,
) : Function0<ExerciseExplanationViewModelFactory> {
    override fun invoke(): ExerciseExplanationViewModelFactory {
        val navArgs = fragment.navArgs
        return ExerciseExplanationViewModelFactory(
            navArgs.playlist,
            navArgs.index,
            navArgs.fromScreen,
            fragment.analytics,
            fragment.imageLoader,
            fragment.exerciseRepository,
            fragment.mediaPlayer,
            fragment.featureFlags,
        )
    }
}
