package app.functions

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class InAppReviewUseCase @Inject constructor(
    private val gsDataStore: GsDataStore,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Every call with a qualifying duration increments the stored count again, so call this once
     * per workout.
     */
    suspend fun shouldRequestForReview(duration: Int): Flow<Boolean> {
        // Only workouts lasting at least 50 are counted
        if (duration >= 50) {
            // The increment finishes on ioDispatcher before the count flow is returned.
            withContext(ioDispatcher) {
                gsDataStore.updateCompletedWorkoutCount(IncrementFunction())
            }
        }
        // A review is requested once at least three workouts are counted
        return gsDataStore.getCompletedWorkoutCount()
            .map {
                it >= 3
            }
    }

    suspend fun resetCompletedWorkoutCount() = withContext(ioDispatcher) {
        gsDataStore.resetCompletedWorkoutCount()
    }
}
