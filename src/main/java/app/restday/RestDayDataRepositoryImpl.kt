/*
 * Implements the rest day repository by reading entities from a RestDayStore and converting each
 * one to a RestDayDataModel.
 */
package app.restday

import app.data.restday.RestDayStore
import app.plan4.RestDayDataModel
import app.plan4.toRestDayDataModel

class RestDayDataRepositoryImpl(
    private val restDayDao: RestDayStore
) : RestDayDataRepository {

    override suspend fun getRestDay(id: String): RestDayDataModel? {
        // A missing entity short-circuits through the safe call and yields null.
        return restDayDao.fetchEntity(id)?.toRestDayDataModel()
    }

    override suspend fun getRestDays(ids: List<String>): List<RestDayDataModel> {
        // mapNotNull drops entities whose conversion returns null, so the result may be shorter
        // than ids.
        return restDayDao.removeEntities(ids).mapNotNull { it.toRestDayDataModel() }
    }
}
