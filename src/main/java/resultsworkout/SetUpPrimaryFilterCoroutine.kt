/*
 * Works out the primary filter for the results screen. With a non-empty deeplink filter name, it
 * searches the provider's workout type, equipment, body area, duration and format filters, in that
 * order. It compares names after ViewInflater.normalize and reports the deep link to analytics.
 * Otherwise it returns the view model's initial filter. It runs synchronously and is called on the
 * IO dispatcher.
 */
package resultsworkout

import android.content.Intent
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel
import ui.helpers.ViewInflater

class SetUpPrimaryFilterCoroutine(private val viewModel: ResultsWorkoutViewModel) {

    operator fun invoke(): ExploreFilter? {
        val filter: ExploreFilter?
        if (viewModel.deeplinkFilterName.length > 0) {
            val filterProvider = viewModel.useCase.filterProvider
            // The elvis chain stops at the first group with a match, so a name present in two
            // groups resolves to the earlier one; for example, a workout type beats an equipment
            // filter. Within a group, find returns the first match.
            filter = (
                filterProvider.getWorkoutTypeFilters().filters.find {
                    ViewInflater.normalize(
                        it.name
                    ) == ViewInflater.normalize(viewModel.deeplinkFilterName)
                }
                    ?: filterProvider.getEquipmentFilters().filters.find {
                        ViewInflater.normalize(
                            it.name
                        ) == ViewInflater.normalize(viewModel.deeplinkFilterName)
                    }
                    ?: filterProvider.getBodyAreaFilters().filters.find {
                        ViewInflater.normalize(
                            it.name
                        ) == ViewInflater.normalize(viewModel.deeplinkFilterName)
                    }
                    ?: filterProvider.getDurationFilters().filters.find {
                        ViewInflater.normalize(
                            it.name
                        ) == ViewInflater.normalize(viewModel.deeplinkFilterName)
                    }
                    ?: filterProvider.getFormatFilters().filters.find {
                        ViewInflater.normalize(
                            it.name
                        ) == ViewInflater.normalize(viewModel.deeplinkFilterName)
                    }
                )

            if (filter != null) {
                // Tracks the held intent's data string when there is one, else the deeplink filter
                // name itself.
                val deepLinkIntent = (MainApp.instance as MainApp).intentLiveData.value?.peekContent()
                viewModel.analyticsProvider.trackDeepLink(deepLinkIntent?.dataString ?: viewModel.deeplinkFilterName)
            } else {
                // A name that matches nothing is still tracked, using the literal "false".
                viewModel.analyticsProvider.trackDeepLink("false")
            }

        } else {
            filter = viewModel.initialFilter
        }
        return filter
    }
}
