package app.train.usecases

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
}
