/*
 * Contract for looking up rest day models by id, singly or in bulk.
 */
package app.restday

import app.plan4.RestDayDataModel

interface RestDayDataRepository {
    suspend fun getRestDay(id: String): RestDayDataModel?
    suspend fun getRestDays(ids: List<String>): List<RestDayDataModel>
}
