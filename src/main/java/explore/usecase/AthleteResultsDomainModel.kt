/*
 * Carries sorted athlete summaries plus header title and count subtitle.
 */
package explore.usecase

import app.explore.adapter.AthleteAdapter.AthleteSummary

data class AthleteResultsDomainModel(
    val athletes: List<AthleteSummary>,
    val title: String,
    val subtitle: String,
)
