/*
 * Loads teasers for the given ids as display models.
 */
package app.teasers

import app.plan4.TeaserDataModel

interface TeasersDataRepository {
    suspend fun getTeasers(ids: List<String>): List<TeaserDataModel>
}
