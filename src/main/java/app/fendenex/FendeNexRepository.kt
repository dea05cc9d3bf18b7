package app.fendenex

import app.plan4.FendeNexDataModel

interface FendeNexRepository {
    /**
     * The implementation returns null when no page is found for fendeNexId.
     */
    suspend fun getFendeNex(fendeNexId: String, showWorkoutsAsDays: Boolean): FendeNexDataModel?
}
