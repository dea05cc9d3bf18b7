/*
 * Adapts TrainViewModel to a no-argument function that finishes the workout with
 * CompleteMethod.Modal.
 */
package app.resttimer.ui

import app.workout.session2.CompleteMethod
import com.gartedor.train.viewmodels.TrainViewModel

class FinishWorkoutAction(@JvmField val viewModel: TrainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onFinishWorkoutClicked(CompleteMethod.Modal)
    }
}
