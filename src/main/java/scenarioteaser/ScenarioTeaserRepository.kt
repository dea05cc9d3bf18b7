/*
 * Contract for fetching scenario content models for a list of ids.
 */
package scenarioteaser

import app.plan4.ScenarioContentDataModel

interface ScenarioTeaserRepository {
    suspend fun getScenarioTeasers(ids: MutableList<String>): MutableList<ScenarioContentDataModel>
}
