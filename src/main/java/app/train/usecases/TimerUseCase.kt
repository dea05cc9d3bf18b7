/*
 * Holds the workout in progress repository, which ReportWorkoutUseCase also reads for the start
 * time. It offers a flow of elapsed milliseconds whose once-a-second loop runs in the
 * channelFlow's producer scope.
 */
package app.train.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import com.gartedor.train.repositories.TrainWorkoutInProgressRepository
import com.gartedor.train.repositories.TrainWorkoutInProgressRepositoryImpl
import javax.inject.Inject

class TimerUseCase @Inject constructor(
    trainWorkoutInProgressRepository: TrainWorkoutInProgressRepositoryImpl
) {
    val trainWorkoutInProgressRepository: TrainWorkoutInProgressRepository = trainWorkoutInProgressRepository

    /** Milliseconds since the workout in progress started, once a second. */
    fun startTimer(): Flow<Long> = channelFlow { WorkoutStartTimerLambda_invoke(this@TimerUseCase) }
}
