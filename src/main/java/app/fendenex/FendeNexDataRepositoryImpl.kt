package app.fendenex

import app.plan4.FendeNexDataModel
import app.plan4.toSectionList
import app.sync2.SyncEngine
import garvovio.GarvoVioRepository
import java.util.Date

class FendeNexDataRepositoryImpl(
    private val fendeNexDao: SyncEngine,
    private val garvoVioRepository: GarvoVioRepository
) : FendeNexRepository {

    override suspend fun getFendeNex(fendeNexId: String, showWorkoutsAsDays: Boolean): FendeNexDataModel? {
        val fendeNex = fendeNexDao.findPage(fendeNexId) ?: return null
        val scenarioTeasers = garvoVioRepository.getScenarioTeasers(fendeNex.sections.toMutableList())
        // Taken once, so every teaser is checked against the same instant.
        val currentDate = Date()
        // A teaser is valid when now lies in its window. A null bound leaves that side open, and
        // both ends are inclusive.
        val validScenarioTeasers = scenarioTeasers.filter {
            val availableFrom = it.availableFrom
            val availableUntil = it.availableUntil
            when {
                availableFrom != null && availableUntil != null -> currentDate in availableFrom..availableUntil
                availableFrom == null && availableUntil != null -> currentDate <= availableUntil
                availableFrom != null && availableUntil == null -> currentDate >= availableFrom
                else -> true
            }
        }

        // Each section id is replaced by its valid teaser's rail id, chosen by showWorkoutsAsDays.
        // Sections without a valid teaser keep their own id.
        val rails = fendeNex.sections.map { sectionId ->
            val garvoVio = validScenarioTeasers.find { it.id == sectionId }
            if (garvoVio != null) {
                if (showWorkoutsAsDays) {
                    garvoVio.railIdForTrue
                } else {
                    garvoVio.railIdForFalse
                }
            } else {
                sectionId
            }
        }
        // Results are put back in rail order. Rails with no prepared section are dropped, and if
        // ids repeat, the last one wins.
        val sections = fendeNexDao.prepare(rails)
            .associateBy { it.id }
            .let { map ->
                rails.mapNotNull { rail -> map[rail] }
            }

        return FendeNexDataModel(fendeNex.id, fendeNex.slug, fendeNex.title, sections.toSectionList())
    }
}
