package data.dravalio

import app.author.AuthorSyncer
import app.equipment.EquipmentSyncer
import app.plan4.DravaLioDataModel
import app.workout.data.DravaLioRepository as DravaLioDao
import app.workout.data.DravaLioMapper
import com.gartedor.contentful.sync.datamodels.DravaLio

class DravaLioDataRepositoryImpl(
    private val dravaLioDao: DravaLioDao,
    private val equipmentDao: EquipmentSyncer,
    private val authorDao: AuthorSyncer

) : DravaLioRepository {
    override suspend fun getWorkout(key: String): DravaLio? {
        // Returns null when the DAO finds no workout. Equipment and author lookups are passed as
        // lambdas, so they run only if the mapper calls them.
        return dravaLioDao.fetchWorkoutByKey(key)?.let { DravaLioMapper.toDravaLio(
            it,
            exerciseDetailsFetcher = { ids -> equipmentDao.fetchByIds(ids) },
            getAuthor = { id -> getAuthor(id) },
        ) }
    }

    /**
     * Looks up one author through the batch call; an empty result gives null.
     */
    private suspend fun getAuthor(authorId: String) = authorDao.deleteStaleAuthors(listOf(authorId)).firstOrNull()

    override suspend fun getAllWorkoutsByAuthor(authorId: String): List<DravaLioDataModel> {
        // Workouts without an image asset map to null and are dropped, so the list can be shorter
        // than the DAO result.
        return dravaLioDao.fetchWorkout(authorId).mapNotNull { it.DravaLioAndImage_to_DravaLioDataModel() }
    }

    override suspend fun getAllWorkouts(nextToken: List<String>): List<DravaLioDataModel> {
        // The same image filtering applies here.
        return dravaLioDao.fetchWorkoutsByIds(nextToken).mapNotNull { it.DravaLioAndImage_to_DravaLioDataModel() }
    }


}
