package campaign

import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel

/**
 * Initializer of the view model's lazy isVideoPlayingValue: the playing flag at first read.
 */
class IsVideoPlayingInitializer(private val viewModel: ExerciseExplanationViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.isVideoPlaying.value ?: false
}
