/*
 * Dispatches one value by kind to one of four handlers and returns Unit, except for kind 2, which
 * returns whatever updateTimerStatus gives. Kind 0 loads workout types into the DAO. Kind 1
 * refreshes an exercise picker's footer and rows. Kind 2 updates timer status on a home screen
 * binding. Any other kind sets the minutes part of the rest timer.
 */
package app.followalong.difficulty

import app.binding.HomeScreenBinding
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import com.gartedor.fitness.ui.perform.CountdownTimerLiveData
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import com.gartedor.train.states.TrainState
import com.gartedor.train.viewmodels.TrainViewModel
import core.utils.toMinutesAndSeconds
import train.resttimer.millis.copy
import train.resttimer.millis.restTimeMillis
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class WorkoutFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (target as WorkoutDaoImpl).loadWorkoutTypes(value as ArrayMap<String, app.followalong.workouttype.WorkoutTypeEntity>)
                return Unit
            }
            1 -> {
                val fragment = target as ExercisePickerFragment
                val selected = value as List<*>
                fragment.updateFooter(selected.size)
                val adapter = fragment.adapter
                // Passes a "selection" payload for every row, so the adapter can do a partial
                // rebind instead of a full one; the footer shows the selected count.
                adapter.notifyItemRangeChanged(0, adapter.items.size, "selection")
                return Unit
            }
            2 -> return PerformWorkoutFragment.updateTimerStatus(
                target as HomeScreenBinding,
                value as CountdownTimerLiveData.TimerStatus,
            )
            else -> {
                val model = target as TrainViewModel
                val minutes = value as Int
                // Fails unless the screen currently shows content
                model.currentViewState as TrainState.Content
                val restTimerState = model.restTimerState
                val minutesAndSeconds = toMinutesAndSeconds(restTimerState.value.restTimeMillis)
                val minutesInMillis = TimeUnit.MINUTES.toMillis(minutes.toLong())
                // Keeps the seconds part and replaces the minutes with the chosen value
                val restTimeMillis = TimeUnit.SECONDS.toMillis(
                    (minutesAndSeconds.second as Number).toInt().toLong()
                ) + minutesInMillis
                // For example, a 2:30 rest with minutes = 4 gives 4 * 60000 + 30 * 1000 = 270000
                // ms. The state receives a copy with only that field changed.
                restTimerState.value = restTimerState.value.copy(restTimeMillis = restTimeMillis)
                return Unit
            }
        }
    }

}
