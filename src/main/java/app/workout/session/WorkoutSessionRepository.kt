/*
 * Declares the session store operations: creating a session record, streaming the plans used since
 * a date, loading completed sessions between two dates, and closing the store.
 */
package app.workout.session

import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.WorkoutSessionDataModel
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import java.util.Date

public interface WorkoutSessionRepository {
    public abstract fun close()

    public abstract suspend fun createWorkoutSessionDataModel(
        sessionName: String,
        planName: String,
        sessionId: String?,
        creatorId: String?,
        durationMinutes: Int,
        workoutType: WorkoutSessionType,
        exercises: List<RecordedExerciseDataModel>,
        date: Date,
        startTime: Long,
    ): WorkoutSessionDataModel

    /**
     * Returns the already filtered plan flow, not the raw sessions.
     */
    public abstract fun observeRecentlyUsedCreatorPlans(sinceDate: Date): RecentPlansFlow

    public abstract suspend fun getCompletedWorkoutsForPeriod(
        startDate: Date,
        endDate: Date,
    ): List<WorkoutSessionDataModel>
}
