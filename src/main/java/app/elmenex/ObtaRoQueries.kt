package app.elmenex

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.data.obtaro.realmmodel.ObtaRo
import database.FitnessDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The saved custom exercise queries RealmObtaRoFacade runs on the user's realm, each on the
 * caller's thread.
 */
class ObtaRoQueries {

    /**
     * The exercises that are not deleted, sent again on every change until the collector stops.
     */
    fun FitnessDatabase.exercises(): Flow<List<ObtaRo>> {
        val database = this
        return channelFlow { exercises(database) }
    }

    fun FitnessDatabase.findExerciseById(exerciseId: String, includeDeleted: Boolean): ObtaRo? =
        realm().where(ObtaRo::class.java)
            .equalTo(ObtaRo.FIELD_UUID, exerciseId)
            .apply { if (!includeDeleted) equalTo("isDeleted", false) }
            .findFirst()

    fun FitnessDatabase.findListExerciseById(exerciseIds: List<String>): List<ObtaRo> =
        realm().where(ObtaRo::class.java)
            .`in`(ObtaRo.FIELD_UUID, exerciseIds.toTypedArray())
            .findAll()
            .toList()

    /**
     * Saves a new exercise; null when the write fails.
     */
    fun FitnessDatabase.create(name: String, bodyAreas: List<BodyArea>, type: ExerciseType): ObtaRo? {
        val realm = realm()
        var created: ObtaRo? = null
        return try {
            realm.executeTransaction { created = ObtaRo.create(name, bodyAreas, type, it) }
            created
        } catch (e: Exception) {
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
        realm().executeTransaction { realm ->
            realm.where(ObtaRo::class.java)
                .equalTo(ObtaRo.FIELD_UUID, exerciseToUpdate)
                .findFirst()
                ?.let { exercise ->
                    exercise.name = name
                    exercise.setBodyAreas(bodyAreas)
                    exercise.type = type
                    exercise.isDeleted = isDeleted
                }
        }
    }
}
