package app.teasers

import app.plan4.TeaserDataModel

interface TeasersDataRepository {
    /**
     * Teasers with an image, in the order the store returns them.
     */
    suspend fun getTeasers(ids: List<String>): List<TeaserDataModel>
}
