/*
 * Backs CommunityWorkoutRepository with the community workout DAO. getWorkout maps one row into a
 * CommunityWorkout through CommunityWorkoutMapper, handing it lambdas that load equipment by id
 * and an author by id. The two list methods map rows with
 * CommunityWorkoutAndImage_to_CommunityWorkoutDataModel and drop the rows it rejects.
 */
package data.communityworkout

import app.author.AuthorSyncer
import app.equipment.EquipmentSyncer
import app.plan4.CommunityWorkoutDataModel
import app.workout.data.CommunityWorkoutRepository as CommunityWorkoutDao
import app.workout.data.CommunityWorkoutMapper
import com.gartedor.contentful.sync.datamodels.CommunityWorkout

class CommunityWorkoutDataRepositoryImpl(
    private val communityWorkoutDao: CommunityWorkoutDao,
    private val equipmentDao: EquipmentSyncer,
    private val authorDao: AuthorSyncer

) : CommunityWorkoutRepository {
    override suspend fun getWorkout(key: String): CommunityWorkout? {
        // A key with no row gives null without calling the mapper.
        return communityWorkoutDao.fetchWorkoutByKey(key)?.let { CommunityWorkoutMapper.toCommunityWorkout(
            it,
            exerciseDetailsFetcher = { ids -> equipmentDao.fetchByIds(ids) },
            getAuthor = { id -> getAuthor(id) },
        ) }
    }

    /**
     * Looks up one author by passing a one-element list to authorDao.deleteStaleAuthors and
     * keeping the first entry, or null when that list comes back empty.
     */
    private suspend fun getAuthor(authorId: String) = authorDao.deleteStaleAuthors(listOf(authorId)).firstOrNull()

    override suspend fun getAllWorkoutsByAuthor(authorId: String): List<CommunityWorkoutDataModel> {
        // mapNotNull drops every row that has no image asset, so three rows of which one lacks an
        // asset give two models.
        return communityWorkoutDao.fetchWorkout(authorId).mapNotNull { it.CommunityWorkoutAndImage_to_CommunityWorkoutDataModel() }
    }

    override suspend fun getAllWorkouts(nextToken: List<String>): List<CommunityWorkoutDataModel> {
        return communityWorkoutDao.fetchWorkoutsByIds(nextToken).mapNotNull { it.CommunityWorkoutAndImage_to_CommunityWorkoutDataModel() }
    }


}
