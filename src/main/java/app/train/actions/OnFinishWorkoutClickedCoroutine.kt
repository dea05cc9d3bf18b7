/*
 * Handles the finish-workout tap by first cancelling the notification with id 10000.
 */
package app.train.actions

import androidx.core.app.NotificationManagerCompat
import com.gartedor.train.viewmodels.TrainViewModel
import app.workout.session2.CompleteMethod
import app.train.extensions.updatePopupState
import workoutscreen.PopupDialogState

suspend fun TrainViewModel.onFinishWorkoutClickedCoroutine(completeMethod: CompleteMethod) {
    val notificationManager = NotificationManagerCompat.from(
        gsNotificationsHelper.context
    )
    notificationManager.cancel(10000)

    // When every set is done, the workout completes at once. When any set is incomplete, a
    // complete-method picker popup opens instead.
    when (areAllSetsCompleted()) {
        true -> {
            completeWorkout(completeMethod = completeMethod)
        }

        false -> {
            updatePopupState { PopupDialogState.CompleteMethodPicker(completeMethod) }
        }
    }
}
