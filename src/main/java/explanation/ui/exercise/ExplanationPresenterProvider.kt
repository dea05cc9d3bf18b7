package explanation.ui.exercise

import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment

internal class ExplanationPresenterProvider(
    private val fragment: ExerciseExplanationFragment,
) : Function0<ExerciseExplanationViewModelFactory> {
    override fun invoke(): ExerciseExplanationViewModelFactory {
        // The nav arguments are read when the factory is built, together with the fragment's
        // repositories and sound manager.
        val navArgs = fragment.navArgs
        return ExerciseExplanationViewModelFactory(
            navArgs.value.playlist,
            navArgs.value.initialIndex,
            navArgs.value.fromScreen,
            fragment.settingsRepository,
            fragment.contentRepo,
            fragment.workoutDataRepository,
            fragment.workoutOverviewDataRepository,
            fragment.gsSoundManager,
        )
    }
}
