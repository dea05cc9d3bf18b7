/*
 * Adapts a callback taking a card's exercise list, a step id and an index into the play-button
 * action on the train fragment's view model.
 */
package train.ui

import androidx.lifecycle.viewModelScope
import com.gartedor.train.TrainFragment
import app.train.actions.workoutPlayButtonClickedCoroutine
import kotlinx.coroutines.launch
import tracking2.Exercise as WorkoutExerciseDetails

class CardExercisesLambda(
    val fragment: TrainFragment
) : (List<@JvmSuppressWildcards WorkoutExerciseDetails>, String, Int) -> Unit {
    override fun invoke(
        cardExercises: List<WorkoutExerciseDetails>,
        stepId: String,
        index: Int
    ) {
        fragment.trainViewModel.run {
            // The work is launched in viewModelScope, so the callback returns at once and the
            // coroutine runs until done or until the view model is cleared.
            viewModelScope.launch(
                block = { workoutPlayButtonClickedCoroutine(cardExercises, stepId, index) }
            )
        }
    }
}
