/*
 * Serves the user's custom exercises by passing each call straight to the Realm-backed facade
 * given at construction, so storage and closing belong to that facade. Two methods add work.
 * getExercisesByIds turns a null list from the facade into an empty one. getAll takes the first
 * list the observed flow emits and copies each summary into a CustomExerciseSummaryData.
 */
package app.synonia

import app.customexercise.facade.RealmCustomExerciseFacade
import app.customexercise.facade.CustomExerciseFacade
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import app.exercisepicker.CustomExerciseSummaryData
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import kotlinx.coroutines.flow.first

class CustomExerciseRepositoryImpl(realmCustomExerciseFacade: RealmCustomExerciseFacade) :
    CustomExerciseRepository {
    /**
     * The field is typed as the facade interface, so only its members are reachable here.
     */
    private val realmFacade: CustomExerciseFacade = realmCustomExerciseFacade

    override fun observeSavedExercises() = realmFacade.observeCustomExerciseList()

    override suspend fun findExercise(exerciseId: String) =
        realmFacade.getCustomExercise(exerciseId)

    override suspend fun saveExercise(
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    ) = realmFacade.saveCustomExercise(name, href, type)

    override fun close() = realmFacade.close()

    override suspend fun updateExercise(
        id: String,
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    ) = realmFacade.updateCustomExercise(id, name, href, type)

    override suspend fun getExercisesByIds(exerciseIds: List<String>) =
        realmFacade.getCustomExerciseList(exerciseIds).orEmpty()

    /**
     * Suspends until the flow emits once. Changes made afterwards are not in the returned list.
     */
    override suspend fun getAll(): List<CustomExerciseSummary> =
        observeSavedExercises().first().map {
            CustomExerciseSummaryData(it.topLift, it.exerciseType, it.genderMedia, it.id, it.name, it.transcript, it.bodyAreas)
        }
}
