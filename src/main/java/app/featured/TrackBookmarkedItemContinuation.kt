package app.featured

import com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel

class TrackBookmarkedItemContinuation(val viewModel: ExploreFeaturedViewModel) {
    var booleanArg = false
    var continuationResult: Any? = null
    var outerViewModel: ExploreFeaturedViewModel? = null
    var stateFlags = 0
    var stringArg: String? = null

    /**
     * Records the resumed result, then re-enters trackBookmarkedItem with this object so it
     * continues from stateFlags and the stored fields.
     */
    fun invokeSuspend(result: Any): Any? {
        continuationResult = result
        // Flags the call as a resumption so the suspended function continues from its saved state
        stateFlags = stateFlags or Integer.MIN_VALUE
        return ExploreFeaturedViewModel.trackBookmarkedItem(
            viewModel,
            null,
            null,
            null,
            null,
            false,
            null,
            this
        )
    }
}
