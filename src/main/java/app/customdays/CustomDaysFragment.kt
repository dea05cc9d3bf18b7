/*
 * Hosts the saved custom days list and shares its CustomHomeViewModel with the parent fragment.
 * Once the view exists, it observes the view model's days, installs the adapter and a
 * DayActionHandler, and watches the adapter's empty state.
 */
package app.customdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.CollapsibleListBinding
import app.ui.collapse.UserViewModelFragment

class CustomDaysFragment : UserViewModelFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that uses binding!! depends on
     * that window.
     */
    var binding: CollapsibleListBinding? = null

    val viewModel: CustomHomeViewModel by viewModels({ requireParentFragment() })
    @JvmField val adapter = CustomDayAdapter()

    override val isRootScreen: Boolean
        get() = true

    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CollapsibleListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives each view, so it is detached before the binding is dropped.
        binding!!.list.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewModel.savedDays.observe(viewLifecycleOwner, ValueChangedObserver(this))

        binding!!.list.adapter = adapter
        adapter.listener = DayActionHandler(this)
        adapter.emptyState.observe(viewLifecycleOwner, ResultsConsumer(this, DEFAULT_VALUE))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
