/*
 * Fetches scenarios for the given ids through SyncRunner.download. It copies six fields of each
 * result into a new ScenarioContentDataModel, keeping the order of the download result.
 */
package scenarioteaser

import app.plan4.ScenarioContentDataModel
import app.scenarioteaser.SyncRunner

class ScenarioTeaserRepositoryImpl(private val scenarioTeaserDao: SyncRunner) :
    ScenarioTeaserRepository {
    override suspend fun getScenarioTeasers(ids: MutableList<String>): MutableList<ScenarioContentDataModel> {
        // map builds a new list, so changes to the returned list do not touch the downloaded one.
        return scenarioTeaserDao.download(ids).map { scenario ->
            ScenarioContentDataModel(
                id = scenario.id,
                identifier = scenario.identifier,
                availableFrom = scenario.availableFrom,
                availableUntil = scenario.availableUntil,
                railIdForFalse = scenario.railIdForFalse,
                railIdForTrue = scenario.railIdForTrue
            )
        } as MutableList<ScenarioContentDataModel>
    }
}
