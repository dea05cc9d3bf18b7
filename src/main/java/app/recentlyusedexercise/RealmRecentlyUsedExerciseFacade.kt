/*
 * Stores and reads recently used exercises in a Realm database, running every database call on one
 * dedicated thread. Each suspend method moves onto that thread's dispatcher with withContext, so
 * callers on any thread reach the database one task at a time, in submission order. Writes turn
 * ExerciseModel lists into Realm objects with toRealmModels, and reads turn stored objects back
 * into ExerciseModel. close queues the shutdown behind any pending work, so it must be the last
 * call.
 */
package app.recentlyusedexercise

import app.realm.transactions.DeleteCustomExerciseTransaction
import app.realm.transactions.DeleteRecentlyUsedExerciseTransaction
import app.realm.transactions.RecentlyUsedExerciseRealmQueries
import app.realm.transactions.RecentlyUsedSummaryUpdateTransaction
import database.FitnessDatabase
import app.realm.transactions.RecentlyUsedUpsertTransaction
import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import exercise.ExerciseModel
import io.realm.Sort
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealmRecentlyUsedExerciseFacade(
    private val fitnessDatabase: FitnessDatabase,
) : RecentlyUsedExerciseFacade {

    private val recentlyUsedExerciseRealmQueries = RecentlyUsedExerciseRealmQueries()


    /**
     * A single thread runs the queued tasks one after another, so database calls never overlap.
     */
    private val realmExecutor = Executors.newSingleThreadExecutor()

    val realmCoroutineDispatcher: CoroutineDispatcher = realmExecutor.asCoroutineDispatcher()

    /**
     * Runs two separate transactions, custom exercise first. If the second one throws, the first
     * stays committed.
     */
    override suspend fun deleteExercise(exerciseId: String) = withContext(realmCoroutineDispatcher) {
        fitnessDatabase.realm.run {
            executeTransaction(DeleteCustomExerciseTransaction(exerciseId))
            executeTransaction(DeleteRecentlyUsedExerciseTransaction(exerciseId))
        }
    }

    override suspend fun updateExercisesInWorkouts(exercises: ArrayList<ExerciseModel>) = withContext(realmCoroutineDispatcher) {
        // The conversion runs on the database thread, and all changes go into one transaction.
        val exercisesToRealmModel = exercises.toRealmModels()
        fitnessDatabase.realm.executeTransaction(
            RecentlyUsedSummaryUpdateTransaction(exercisesToRealmModel)
        )
    }

    override suspend fun addRecentlyUsedExercises(exercises: ArrayList<ExerciseModel>) = withContext(realmCoroutineDispatcher) {
        fitnessDatabase.realm.executeTransaction(
            RecentlyUsedUpsertTransaction(exercises.toRealmModels())
        )
    }

    override fun close() {
        // Returns at once. The close runs only after tasks already queued on the executor. The
        // finally block shuts the executor down even if closing the database throws, so no method
        // may be called after this.
        GlobalScope.launch(realmCoroutineDispatcher) {
            try {
                fitnessDatabase.close()
            } finally {
                realmExecutor.shutdown()
            }
        }
    }

    override suspend fun getAllRecentlyUsedExercises() =
        withContext(realmCoroutineDispatcher) {
            with(fitnessDatabase.realm) {

                // Sorting by lastUsed in descending order puts the most recently used exercise
                // first in the result.
                val recentlyUsedCustomExercisesList = where(RecentlyUsedCustomExercise::class.java)
                    .sort("lastUsed", Sort.DESCENDING)
                    .findAll().toList()

                // Presized to the query result, which is converted entry by entry in the same
                // order.
                val recentlyUsedExercisesList = ArrayList<ExerciseModel>(recentlyUsedCustomExercisesList.size)

                for (recentCustomExercise in recentlyUsedCustomExercisesList) {
                    recentlyUsedExercisesList.add(
                        ExerciseModel(
                            recentCustomExercise.uuid,
                            recentCustomExercise.name,
                            recentCustomExercise.type,
                            recentCustomExercise.bodyAreas,
                            recentCustomExercise.topLift,
                            recentCustomExercise.media,
                            recentCustomExercise.transcript
                        )
                    )
                }

                // This list is the value returned by with and withContext.
                recentlyUsedExercisesList
            }
        }
}
