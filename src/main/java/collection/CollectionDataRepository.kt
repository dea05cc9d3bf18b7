/*
 * Declares suspend lookups over collections by id: featured flag, collections with images, a
 * workout's collection name, rail previews, one collection's summary and whether a workout belongs
 * to a collection.
 */
package collection

import app.plan4.CollectionImageDataModel
import app.plan4.CollectionRailPreviewDataModel
import app.plan4.CollectionSummaryDataModel

interface CollectionDataRepository {
    suspend fun isFeatured(collectionId: String): Boolean
    suspend fun getCollectionAndImages(ids: List<String>): List<CollectionImageDataModel>
    suspend fun collectionNameOfWorkout(workoutId: String): String?
    suspend fun getCollectionRails(ids: List<String>): List<CollectionRailPreviewDataModel>
    suspend fun getCollectionSummary(collectionId: String): CollectionSummaryDataModel?
    suspend fun isWorkoutInCollection(workoutId: String, collectionId: String): Boolean
}
