/*
 * Opens a rail item from the collection results screen: the view model supplies directions for the
 * item and the collection name. When it returns null, no navigation happens.
 */
package app.navigation2

import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.collection.view.CollectionResultsFragment
import explore.featured.domain.ExploreItem

suspend fun CollectionResultsFragment.ShowCollectionItemContinuation(
    railItem: ExploreItem,
) {
    viewModel.directionsFor(railItem, args.railCollectionName)?.let(findNavController()::navigate)
}
