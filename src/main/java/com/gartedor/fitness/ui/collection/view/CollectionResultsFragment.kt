package com.gartedor.fitness.ui.collection.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.explore.adapter.SectionAdapter
import app.navigation2.CollectionResultsArgs
import app.navigation2.CollectionResultsObserver
import app.navigation2.HiltCollectionResultsFragment
import app.navigation2.ShowCollectionItemContinuation
import explore.featured.domain.ExploreItem
import kotlinx.coroutines.launch

/**
 * "See all" list of one collection rail: every item of the rail named by the navigation arguments,
 * each opening its own screen.
 */
class CollectionResultsFragment : HiltCollectionResultsFragment<ExploreItem>() {

    val viewModel: CollectionResultsViewModel by viewModels()
    val args by navArgs<CollectionResultsArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A collection's items are shown as they come; this list has no filter or sort.
        binding.filterButton.visibility = View.GONE
        val observer = CollectionResultsObserver(binding, this)
        viewModel.fullSections observe Observer { observer.invoke(it) }
        adapter?.onItemClickListener = object : SectionAdapter.OnSectionClickListener<ExploreItem> {
            override fun onSectionClick(item: ExploreItem) {
                lifecycleScope.launch { ShowCollectionItemContinuation(item) }
            }
        }
        viewModel.getWorkouts(args.railId)
    }
}
