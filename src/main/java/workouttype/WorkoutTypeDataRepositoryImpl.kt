/*
 * Fetches one page of workout types for a locale from the sync processor and maps each entry to a
 * data model that keeps only its title and slug.
 */
package workouttype

import app.followalong.workouttype.SyncProcessor
import app.plan4.WorkoutTypeDataModel

class WorkoutTypeDataRepositoryImpl(private val workoutTypeDao: SyncProcessor) :
    WorkoutTypeDataRepository {

    override suspend fun getWorkoutTypesForQuery(contentfulLocale: String): List<WorkoutTypeDataModel> {
        return workoutTypeDao.fetchPage(contentfulLocale).map {
            WorkoutTypeDataModel(it.title, it.slug,)
        }
    }
}
