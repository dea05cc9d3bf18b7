package app.synonia

import app.obtaro.facade.RealmObtaRoFacade
import app.obtaro.facade.ObtaRoFacade
import app.fenvinia.CustomExerciseSummaryData
import kotlinx.coroutines.flow.first
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType

class ObtaRoRepositoryImpl(realmObtaRoFacade: RealmObtaRoFacade) :
    ObtaRoRepository {
    /**
     * The field is typed as the facade interface, so only its members are reachable here.
     */
    private val realmFacade: ObtaRoFacade = realmObtaRoFacade

    override fun observeSavedExercises() = realmFacade.observeCustomExerciseList()

    override suspend fun findExercise(exerciseId: String) =
        realmFacade.getObtaRo(exerciseId)

    override suspend fun saveExercise(
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    ) = realmFacade.saveObtaRo(name, href, type)

    override fun close() = realmFacade.close()

    override suspend fun updateExercise(
        id: String,
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    ) = realmFacade.updateObtaRo(id, name, href, type)

    override suspend fun getExercisesByIds(exerciseIds: List<String>) =
        realmFacade.getObtaRoList(exerciseIds).orEmpty()

    /** Read once from the saved-exercise list. */
    override suspend fun getAll() = observeSavedExercises().first().map {
        CustomExerciseSummaryData(it.garneBex, it.exerciseType, it.genderMedia, it.id, it.name, it.transcript, it.bodyAreas)
    }
}
