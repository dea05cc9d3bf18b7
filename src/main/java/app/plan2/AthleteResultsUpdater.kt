package app.plan2

import com.gartedor.fitness.ui.explore.AthleteResultsFragment
import explore.usecase.AthleteResultsDomainModel

internal class AthleteResultsUpdater(
    private val kind: Int, private val target: Any
) : (Any?) -> Unit {
    // Kind 0 forwards the value to a plan goal; any other kind refreshes the athlete results screen.
    override fun invoke(value: Any?) {
        when (kind) {
            // The value must be a batch of asset keys here, otherwise the cast throws.
            0 -> (target as PlanDaoImpl).fillImages(value as androidx.collection.ArrayMap<String, asset.AssetEntity>)
            else -> (target as AthleteResultsFragment).apply {
                (value as AthleteResultsDomainModel).also {
                    // A missing adapter just skips the summaries, but a missing binding throws.
                    resultsAdapter?.addSummaries(it.athletes)
                    binding!!.headerBinding.titleText.text = it.title
                    binding!!.headerBinding.subtitleText.text = it.subtitle
                }
            }
        }
    }
}
