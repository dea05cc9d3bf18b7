/*
 * Builds, on demand, the arguments a screen needs for its user view model, chosen by a fixed
 * index. Callers hold it as a zero-argument function and invoke it later, so the fragment's fields
 * are read at call time, not at construction. Two branches assemble workout argument objects from
 * a fragment; the third unwraps a stored rest timer state.
 */
package app.customworkout

import app.topLift.listeners.UserVmArgs
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment
import X.B1_2
import app.timer.RestTimerConfigState

/**
 * ordinal decides how value is cast. 0 expects ViewCustomWorkoutFragment, 1 expects
 * PersonalTrainerVideoFragment, and anything else expects B1_2 wrapping RestTimerConfigState.
 */
class DataSupplier(
    private val ordinal: Int,
    private val value: Any,
) : Function0<Any> {

    /**
     * A mismatched value type throws ClassCastException. Each call builds fresh args from the
     * fragment's current state.
     */
    override fun invoke(): Any {
        return when (ordinal) {
            0 -> {
                val fragment = value as ViewCustomWorkoutFragment
                // The workout id is read from the fragment's args, which must already be set when
                // this runs.
                UserVmArgs.WorkoutTrackingArgs(
                    userViewModel = fragment.userViewModel,
                    workoutDayId = fragment.args.workoutId,
                    sortOptionsBinding = fragment.workoutTrackingUseCase
                )
            }

            1 -> {
                val fragment = value as PersonalTrainerVideoFragment
                // Unlike branch 0, the workout id and most dependencies come from the fragment's
                // view model; only the day loader is taken from the fragment itself.
                UserVmArgs.CommunityWorkoutArgs(
                    userViewModel = fragment.userViewModel,
                    workoutDayId = fragment.viewModel.workoutId,
                    content = fragment.viewModel.content,
                    saveWorkoutUseCase = fragment.viewModel.saveWorkoutUseCase,
                    accountProvider = fragment.viewModel.accountProvider,
                    workoutDayLoader = fragment.dayLoader,
                    linkUtils = fragment.viewModel.linkUtils
                )
            }

            else -> (value as B1_2<*>).value as RestTimerConfigState
        }
    }
}
