/*
 * Runs Realm reads and writes for custom exercises as extension functions on FitnessDatabase, and
 * each one gets its realm through realm(). Lookups match on the uuid field, and the single lookup
 * also skips rows flagged isDeleted unless includeDeleted is true. create returns the object built
 * inside its transaction, or null if anything throws. update edits a matching row in place and
 * changes nothing when no row has the id.
 */
package app.savedexercise

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import database.FitnessDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The saved custom exercise queries RealmCustomExerciseFacade runs on the user's realm, each on the
 * caller's thread.
 */
class CustomExerciseQueries {

    /**
     * The exercises that are not deleted, sent again on every change until the collector stops.
     */
    fun FitnessDatabase.exercises(): Flow<List<CustomExercise>> {
        // The database is captured as a plain value so the channelFlow block, whose receiver is
        // the producer scope, can pass it on.
        val database = this
        // Nothing runs until the flow is collected, and each collection starts its own producer.
        return channelFlow { exercises(database) }
    }

    fun FitnessDatabase.findExerciseById(exerciseId: String, includeDeleted: Boolean): CustomExercise? =
        realm().where(CustomExercise::class.java)
            .equalTo(CustomExercise.FIELD_UUID, exerciseId)
            .apply { if (!includeDeleted) equalTo("isDeleted", false) }
            .findFirst()

    /**
     * Ids with no matching row are skipped, so the result can be shorter than the input. Its order
     * need not follow exerciseIds, and deleted rows are not filtered out.
     */
    fun FitnessDatabase.findListExerciseById(exerciseIds: List<String>): List<CustomExercise> =
        realm().where(CustomExercise::class.java)
            .`in`(CustomExercise.FIELD_UUID, exerciseIds.toTypedArray())
            .findAll()
            .toList()

    /**
     * Saves a new exercise; null when the write fails.
     */
    fun FitnessDatabase.create(name: String, bodyAreas: List<BodyArea>, type: ExerciseType): CustomExercise? {
        val realm = realm()
        // This is set inside the transaction lambda because executeTransaction returns nothing.
        var created: CustomExercise? = null
        return try {
            // If create or the commit throws, Realm cancels the transaction and rethrows, and the
            // catch turns that into null.
            realm.executeTransaction { created = CustomExercise.create(name, bodyAreas, type, it) }
            created
        } catch (e: Exception) {
            // Every exception ends up here, so a caller can't tell why the save failed.
            null
        }
    }

    fun FitnessDatabase.update(
        exerciseToUpdate: String,
        name: String,
        bodyAreas: List<BodyArea>,
        type: ExerciseType,
        isDeleted: Boolean
    ) {
        // This runs synchronously on the caller's thread. An unknown id finds no row, and the
        // transaction commits with no change.
        realm().executeTransaction { realm ->
            realm.where(CustomExercise::class.java)
                .equalTo(CustomExercise.FIELD_UUID, exerciseToUpdate)
                .findFirst()
                ?.let { exercise ->
                    exercise.name = name
                    exercise.setBodyAreas(bodyAreas)
                    exercise.type = type
                    // Deletion is only a flag, so the row stays stored and findExerciseById still
                    // returns it when includeDeleted is true.
                    exercise.isDeleted = isDeleted
                }
        }
    }
}
