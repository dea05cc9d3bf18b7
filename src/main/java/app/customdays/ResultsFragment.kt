/*
 * Shows the plan list from a view model shared with the parent fragment. onCreateView inflates the
 * layout and builds a GroupedListBinding from its required views. onViewCreated then observes the
 * visible plans and the empty state, and attaches the adapter and its listener. onDestroyView
 * detaches the adapter and drops the binding, so the binding is non-null only between those two
 * calls.
 */
package app.customdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupedListBinding
import app.ui.widgets.DispatchLambda

class ResultsFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent share one view model
     * instance.
     */
    val viewModel: CustomHomeViewModel by viewModels({ requireParentFragment() }, null, null)
    val adapter = PlanListAdapter()
    var binding: GroupedListBinding? = null
    val planListAdapter: PlanListAdapter
        get() = adapter

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root: View = inflater.inflate(2131558531, group, false)
        // Each required view is checked in turn, and i keeps the ID of the first one missing so
        // the exception below can name it.
        var i = 2131362289
        if (root.findViewById<TextView?>(i) != null) {
            i = 2131362290
            if (root.findViewById<TextView?>(i) != null) {
                i = 2131362391
                if (root.findViewById<ImageView?>(i) != null) {
                    i = 2131362392
                    val view = root.findViewById<Group?>(i)
                    if (view != null) {
                        i = 2131362786
                        val view2 = root.findViewById<RecyclerView?>(i)
                        if (view2 != null) {
                            binding = GroupedListBinding(root as ConstraintLayout, view, view2)
                            return root
                        }
                    }
                }
            }
        }

        val name = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached here from the RecyclerView
        // that is being destroyed.
        binding!!.list.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.visiblePlans.observe(viewLifecycleOwner, FunctionObserver(DispatchLambda(1, this)))
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner, FunctionObserver(PlanEventHandler(0, this)))
        binding!!.list.adapter = adapter
        adapter.listener = PlanActionsImpl(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
