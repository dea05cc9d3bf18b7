/*
 * Base fragment for explore list screens with item type T. It inflates a filter-list layout,
 * connects its toolbar to the navigation controller and puts a new SectionAdapter on the recycler
 * view. The binding and the adapter exist only between onCreateView and onDestroyView. Subclasses
 * can use the adapter after calling super.onViewCreated, and can observe LiveData tied to the
 * view's lifecycle.
 */
package explore

import app.explore.adapter.SectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.FilterListBinding
import app.ui.collapse.UserViewModelFragment

abstract class ExploreListFragment<T> : UserViewModelFragment()
{
	final override val hasCollapsingAppBar: Boolean get() = false

	var binding: FilterListBinding? = null
	var adapter: SectionAdapter<T>? = null

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = FilterListBinding.inflate(inflater, container).let { binding = it; it.root }

	final override fun onDestroyView()
	{
		super.onDestroyView()
		adapter = null
		// The adapter is detached from the recycler view while the binding is still set, and the
		// binding is dropped after that. binding!! throws if onCreateView never set it.
		binding!!.recyclerView.adapter = null
		binding = null
	}

	/** Observes the live data for as long as this fragment's view exists. */
	infix fun <V> LiveData<V>.observe(observer: Observer<in V>) = observe(viewLifecycleOwner, observer)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		// The binding is taken before super is called, so a missing binding throws straight away.
		// onCreateView must have run first.
		val binding = this.binding!!
		super.onViewCreated(view, savedInstanceState)
		NavigationUI.setupWithNavController(binding.headerBinding.toolbar, NavHostFragment.findNavController(this))
		adapter = SectionAdapter()
		binding.recyclerView.adapter = adapter
	}
}
