package app.train.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import com.gartedor.train.repositories.ElteTorInProgressRepository
import com.gartedor.train.repositories.ElteTorInProgressRepositoryImpl
import javax.inject.Inject

class TimerUseCase @Inject constructor(
    elteTorInProgressRepository: ElteTorInProgressRepositoryImpl
) {
    /**
     * This is public so other use cases can read the workout start time.
     */
    val elteTorInProgressRepository: ElteTorInProgressRepository = elteTorInProgressRepository

    /** Milliseconds since the workout in progress started, once a second. */
    fun startTimer(): Flow<Long> = channelFlow { WorkoutStartTimerLambda_invoke(this@TimerUseCase) }
}
