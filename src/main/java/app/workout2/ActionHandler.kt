package app.workout2

import collection.ArrayMap

import auth.state.LoginStatus

import app.exercisepicker.ExerciseMappers

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel
import com.gartedor.fitness.ui.splash.SplashActivity

/**
 * One callback type whose kind picks what it does to an untyped target. Kind 0 sends a string map
 * to WorkoutDaoImpl.loadPlans, and kind 1 refreshes an ExercisePickerViewModel from a list. Any
 * other kind hands a LoginStatus to SplashActivity. If the target or argument does not match the
 * kind, the cast throws ClassCastException.
 */
internal class ActionHandler(val kind: Int, val target: Any): (Any?) -> Any
{
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> (target as WorkoutDaoImpl).loadPlans(p1 as ArrayMap<String, String>)
            1 -> {
                val model = target as ExercisePickerViewModel
                val list = p1 as List<*>
                // Refreshes with the mapped exercises, the current UI state and the config, with
                // the final flag false.
                model.refresh(ExerciseMappers.map(list), model.uiState.value, model.config, false)
            }
            else -> {
                val activity = target as SplashActivity
                val status = p1 as LoginStatus
                // Sets the received flag and cancels any queued pending runnable on the handler.
                // It clears that runnable before handling the status, so the delayed work does not
                // also run.
                activity.loginStatusReceived = true
                val runnable = activity.pendingRunnable
                if (runnable != null) {
                    activity.handler.removeCallbacks(runnable)
                }
                activity.pendingRunnable = null
                activity.handleLoginStatus(status)
            }
        }
        // Always returns Unit, whatever the branch.
        return Unit
    }
}
