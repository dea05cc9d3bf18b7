package app.collections

import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import teasers.TeasersDataRepository
import teasers.TeasersDataRepositoryImpl

class CollectionRepositories(
    repository: CollectionDataRepositoryImpl,
    teasersDataRepository: TeasersDataRepositoryImpl,
) {
    val repository: CollectionDataRepository = repository
    val teasersDataRepository: TeasersDataRepository = teasersDataRepository
}
