/*
 * Shows the creators list. The view inflates a list layout, attaches an athlete adapter with a
 * click handler and spacing, and copies the view model's state into the adapter. Loading starts by
 * writing the use case's result into the view model's mutable state, and the collector then picks
 * it up. The collector is scoped to the view while the load runs in the view model's scope, so
 * each call of onCreateView starts a new load.
 */
package app.creators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListContainerBinding
import app.explore.adapter.AthleteAdapter
import app.ui.BaseFragment
import app.ui.ItemSpacingDecoration
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.creators.CreatorsViewModel
import kotlinx.coroutines.launch

class CreatorsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and both !! uses rely on that.
     */
    private var binding: app.binding.ListContainerBinding? = null
    private lateinit var adapter: AthleteAdapter


    override val isRootScreen: Boolean = true
    override val hasCollapsingAppBar: Boolean = false

    internal val viewModel: CreatorsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.featured_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.list)
        // The layout root must be a LinearLayout, or this cast throws.
        binding = app.binding.ListContainerBinding(view as android.widget.LinearLayout, list)

        val athleteAdapter = AthleteAdapter()
        list.adapter = athleteAdapter
        // Assigned before the collector below starts, because the collector reads this lateinit
        // field.
        adapter = athleteAdapter
        athleteAdapter.listener = CreatorClickHandler(this)
        list.addItemDecoration(
            ItemSpacingDecoration(
                dimension = (resources.getDimensionPixelSize(R.dimen.serveSmall)),
                dimension2 = (resources.getDimensionPixelSize(R.dimen.designSystem_padding_xxl)),
                dimension3 = (resources.getDimensionPixelSize(R.dimen.designSystem_padding_l))
            )
        )
        // Tied to the view lifecycle, not the fragment. Each emission replaces the whole list and
        // redraws every row.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { sections ->
                adapter.run {
                    summaries.clear()
                    summaries.addAll(sections)
                    notifyDataSetChanged()
                }
            }
        }

        viewModel.viewModelScope.launch {
            viewModel.mutableState.value = viewModel.useCase.getAuthors()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the list before the binding is dropped.
        binding!!.list.adapter = null
        binding = null
    }

    companion object {
        private const val sectionsIndex = 0
    }
}
