/*
 * Implements the repository over realm-backed queries, running database work on the supplied
 * executor dispatcher. Suspend calls switch to that dispatcher and resume in the caller's context.
 * close instead launches on the global scope and returns at once.
 */
package app.workout.session

import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.WorkoutSessionDataModel
import app.workoutsession.toWorkoutSessionDataModel
import app.workoutsession2.RealmWorkoutSessionQueries
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

public class WorkoutSessionRepositoryImpl(
    val queries: RealmWorkoutSessionQueries,
    dispatcher: ExecutorCoroutineDispatcher,
    val globalCoroutineScope: CoroutineScope,
) : WorkoutSessionRepository {
    val dispatcher: CoroutineDispatcher = dispatcher

    override suspend fun createWorkoutSessionDataModel(
        sessionName: String,
        planName: String,
        sessionId: String?,
        creatorId: String?,
        durationMinutes: Int,
        workoutType: WorkoutSessionType,
        exercises: List<RecordedExerciseDataModel>,
        date: Date,
        startTime: Long,
    ): WorkoutSessionDataModel = withContext(dispatcher) {
        // The result is asserted non-null, so a create that yields null throws
        // NullPointerException to the caller.
        queries.createWorkoutSession(
            sessionName,
            planName,
            sessionId,
            creatorId,
            durationMinutes,
            workoutType,
            exercises,
            date,
            startTime
        )!!
    }

    override fun close() {
        // Runs on the same dispatcher as the reads and writes, and the caller does not wait for
        // the close to finish.
        globalCoroutineScope.launch(this.dispatcher) {
            queries.fitnessDatabase.close()
        }
    }

    override fun observeRecentlyUsedCreatorPlans(sinceDate: Date): RecentPlansFlow {
        return RecentPlansFlow(
            queries.observeRecentlyUsedCreatorPlans(sinceDate)
        )
    }

    override suspend fun getCompletedWorkoutsForPeriod(
        startDate: Date,
        endDate: Date,
    ): List<WorkoutSessionDataModel> = withContext(this.dispatcher) {
        val defaultRealm = queries.fitnessDatabase.getRealm()
        // Refreshes the realm first, so the query sees writes committed since it was last read.
        defaultRealm.refresh()
        // The results are mapped to data models inside the dispatcher block, so the caller
        // receives data models, not realm results.
        WorkoutSession.Query.completedWorkoutsBetween(startDate, endDate, null, null, defaultRealm)
            .findAll()
            .map { it.toWorkoutSessionDataModel() }
    }
}
