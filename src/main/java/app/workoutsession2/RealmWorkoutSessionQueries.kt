/*
 * Holds the Realm-backed operations for workout sessions around a shared FitnessDatabase. Writes
 * go through CreateSessionTransaction, which calls back into buildSetsFromResults while the write
 * is open. Reads stream through ObserveRecentlyUsedCreatorPlans wrapped in a callback flow.
 */
package app.workoutsession2

import database.FitnessDatabase
import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.RecordedSetDataModel
import app.workoutsession.WorkoutSessionDataModel
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.db.model.deleteFromRealmWithRelationships
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import io.realm.Realm
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import io.realm.RealmResults
import io.realm.kotlin.executeTransactionAwait
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.Date
import kotlin.jvm.internal.Ref

class RealmWorkoutSessionQueries(internal val fitnessDatabase: FitnessDatabase) {

    /**
     * Turns data-model set results into new Realm sets for an exercise and skips entries whose
     * result is null. It creates and deletes Realm objects, so it has to run inside a write
     * transaction.
     */
    internal fun buildSetsFromResults(
        exercise: RecordedExercise,
        exerciseResults: List<RecordedSetDataModel>,
        realm: Realm
    ): ArrayList<RecordedSet> {

        return exerciseResults.mapNotNullTo(arrayListOf()) { exerciseResult ->
            exerciseResult.result
                ?.let { result ->

                    /**
                     * Find existing set and delete it if it exists
                     */
                    val old = exercise.sets.find { it.set == result.setIndex }

                    // The new set is returned but not added to the exercise; the caller attaches
                    // the list afterwards.
                    RecordedSet.create(
                        stepId = exercise.stepId,
                        exerciseId = exercise.exerciseId,
                        lift = exerciseResult.topLift,
                        result = result,
                        realm = realm
                    ).also {
                        // A set with the same index is replaced: for a result with set index 2
                        // when set 2 already exists, the old set is removed from the exercise and
                        // deleted from Realm.
                        if (old != null) {
                            exercise.sets.remove(old)
                            old.deleteFromRealmWithRelationships()
                        }
                    }
                }
        }
    }

    /** The sessions of creator plans done since the date, sent again on every change. */
    fun observeRecentlyUsedCreatorPlans(since: Date): Flow<RealmResults<WorkoutSession>> =
        callbackFlow { ObserveRecentlyUsedCreatorPlans(this@RealmWorkoutSessionQueries, since).invoke(this) }

    suspend fun createWorkoutSession(
        sessionId: String,
        creatorPlanId: String,
        title: String?,
        subtitle: String?,
        index: Int,
        type: WorkoutSessionType,
        exercises: List<RecordedExerciseDataModel>,
        date: Date,
        duration: Long,
    ): WorkoutSessionDataModel? {
        // The transaction returns nothing, so its output comes back through this reference, filled
        // in during the write.
        val result = Ref.ObjectRef<WorkoutSessionDataModel?>()
        val realm = fitnessDatabase.getRealm()
        // The write runs on Realm's write executor and suspends until it finishes, so the
        // reference is read only after the write is done.
        realm.executeTransactionAwait(
            Realm.WRITE_EXECUTOR.asCoroutineDispatcher(),
            CreateSessionTransaction(
                sessionId = sessionId,
                creatorPlanId = creatorPlanId,
                title = title,
                subtitle = subtitle,
                index = index,
                type = type,
                date = date,
                queries = this@RealmWorkoutSessionQueries,
                exercises = exercises,
                result = result,
                duration = duration
            )
        )
        return result.element
    }
}
