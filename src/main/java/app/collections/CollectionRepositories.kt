/*
 * Wraps the collection and teaser repositories so callers fetch a collection summary and its
 * teasers through one object; both calls only delegate and suspend.
 */
package app.collections

import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import app.teasers.TeasersDataRepository
import app.teasers.TeasersDataRepositoryImpl
import app.plan4.CollectionSummaryDataModel
import app.plan4.TeaserDataModel

class CollectionRepositories(
    repository: CollectionDataRepositoryImpl,
    teasersDataRepository: TeasersDataRepositoryImpl,
) {
    /**
     * The constructor takes the concrete classes but exposes them only as their interface types.
     */
    val repository: CollectionDataRepository = repository
    val teasersDataRepository: TeasersDataRepository = teasersDataRepository

    /** The collection's header and rail ids; null when it is unknown or lacks an image. */
    suspend fun getCollection(collectionId: String): CollectionSummaryDataModel? =
        repository.getCollectionSummary(collectionId)

    suspend fun getTeasers(ids: List<String>): List<TeaserDataModel> = teasersDataRepository.getTeasers(ids)
}
