package app.collections

import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import app.teasers.TeasersDataRepository
import app.teasers.TeasersDataRepositoryImpl

class CollectionRepositories(
    repository: CollectionDataRepositoryImpl,
    teasersDataRepository: TeasersDataRepositoryImpl,
) {
    val repository: CollectionDataRepository = repository
    val teasersDataRepository: TeasersDataRepository = teasersDataRepository
}
