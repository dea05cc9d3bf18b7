/*
 * Builds a sectioned page model: it loads the page by id and swaps each section that has a
 * currently valid scenario teaser for one of the teaser's two rail ids. The choice between them
 * follows showWorkoutsAsDays. It then prepares those rails through the sync engine, keeping the
 * page's section order.
 */
package app.sectionedpage

import app.plan4.SectionedPageDataModel
import app.plan4.toSectionList
import app.sync2.SyncEngine
import scenarioteaser.ScenarioTeaserRepository
import java.util.Date

class SectionedPageDataRepositoryImpl(
    private val sectionedPageDao: SyncEngine,
    private val scenarioTeaserRepository: ScenarioTeaserRepository
) : SectionedPageRepository {

    override suspend fun getSectionedPage(sectionedPageId: String, showWorkoutsAsDays: Boolean): SectionedPageDataModel? {
        // A missing page yields null before any teaser lookup.
        val sectionedPage = sectionedPageDao.findPage(sectionedPageId) ?: return null
        val scenarioTeasers = scenarioTeaserRepository.getScenarioTeasers(sectionedPage.sections.toMutableList())
        val currentDate = Date()
        val validScenarioTeasers = scenarioTeasers.filter {
            val availableFrom = it.availableFrom
            val availableUntil = it.availableUntil
            // Both bounds are inclusive and a null bound is open, so a teaser with no dates always
            // passes, while one whose only bound is an end date before now is dropped.
            when {
                availableFrom != null && availableUntil != null -> currentDate in availableFrom..availableUntil
                availableFrom == null && availableUntil != null -> currentDate <= availableUntil
                availableFrom != null && availableUntil == null -> currentDate >= availableFrom
                else -> true
            }
        }

        val rails = sectionedPage.sections.map { sectionId ->
            val scenarioTeaser = validScenarioTeasers.find { it.id == sectionId }
            if (scenarioTeaser != null) {
                if (showWorkoutsAsDays) {
                    scenarioTeaser.railIdForTrue
                } else {
                    scenarioTeaser.railIdForFalse
                }
            } else {
                // Sections without a valid teaser keep their own id as the rail.
                sectionId
            }
        }
        // Prepared sections are keyed by id and read back in rails order, so output follows the
        // page, and rails that prepare did not return are skipped.
        val sections = sectionedPageDao.prepare(rails)
            .associateBy { it.id }
            .let { map ->
                rails.mapNotNull { rail -> map[rail] }
            }

        return SectionedPageDataModel(sectionedPage.id, sectionedPage.slug, sectionedPage.title, sections.toSectionList())
    }
}
