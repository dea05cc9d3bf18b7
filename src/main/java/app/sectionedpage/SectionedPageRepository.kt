/*
 * Suspending lookup of one sectioned page by id; the result may be null.
 */
package app.sectionedpage

import app.plan4.SectionedPageDataModel

interface SectionedPageRepository {
    suspend fun getSectionedPage(sectionedPageId: String, showWorkoutsAsDays: Boolean): SectionedPageDataModel?
}
