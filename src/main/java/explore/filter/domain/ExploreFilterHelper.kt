/*
 * Turns filter state into text and button state for the explore filter screen. filterTypeLabel
 * maps each FilterType to a fixed English heading. buildResetButtonState picks one of three
 * FilterButtonsState shapes from whether any filters are already selected and how many results the
 * query returned.
 */
package explore.filter.domain

import app.resources.StringProvider
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

fun FilterType.filterTypeLabel(): String {
    // The when is an expression over the enum, so it must stay exhaustive; a new FilterType entry
    // will not compile until it gets a branch here.
    return when (this) {
        FilterType.GOAL -> "By Goal"
        FilterType.LEVEL -> "By Level"
        FilterType.DAY -> "Day Per Week"
        FilterType.BODY_AREA -> "By Body Part"
        FilterType.DURATION -> "By Duration"
        FilterType.EQUIPMENT -> "By Equipment"
        FilterType.WORKOUT_TYPE -> "By Type"
        FilterType.ENVIRONMENT -> "By Environment"
        FilterType.WORKOUT_FORMAT -> "By Format"
    }
}

fun buildResetButtonState(
    selectedFilters: MutableList<ExploreFilter>,
    count: Int,
    resourcesHelper: StringProvider
): FilterButtonsState {
    // An empty selection always takes this branch, even when count is 0. For example, no selection
    // and 0 results still gives an enabled state with the count label, style 0, white text and the
    // reset button disabled.
    return if (selectedFilters.isEmpty()) {
        FilterButtonsState(
            true,
            resourcesHelper.getQuantityString(2131886091, count, count),
            0,
            R.color.parallel_white,
            false
        )
    } else {
        // With a selection and 0 results, the first flag turns off and the guidance message
        // replaces the count label, while reset stays enabled so the user can clear the selection.
        if (count == 0) {
            FilterButtonsState(
                false,
                resourcesHelper.getString(R.string.filter_reset_guidance_message),
                1,
                R.color.parallel_black,
                true
            )
        } else {
            // With a selection and a non-zero count, the count label is kept and reset is enabled.
            // The count is passed twice, once to choose the quantity form and once as the format
            // argument.
            FilterButtonsState(
                true,
                resourcesHelper.getQuantityString(2131886091, count, count),
                1,
                R.color.parallel_black,
                true

            )
        }
    }
}
