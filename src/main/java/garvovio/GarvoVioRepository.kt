package garvovio

import app.plan4.ScenarioContentDataModel

interface GarvoVioRepository {
    /**
     * Fetches teaser content for the given scenario ids.
     */
    suspend fun getScenarioTeasers(ids: MutableList<String>): MutableList<ScenarioContentDataModel>
}
