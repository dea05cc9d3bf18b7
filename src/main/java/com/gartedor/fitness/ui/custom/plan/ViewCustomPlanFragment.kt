/*
 * Shows one custom plan as a header plus a list of days, and lets the user reorder days by
 * dragging. The view model is built the first time planViewModel is read, from the repository, the
 * tracker, the navigation arguments and the current user. Once the view exists, the plan LiveData
 * feeds onPlanChanged, which refills the adapter in place. Drag moves go the other way and are
 * written through the repository on an IO coroutine.
 */
package com.gartedor.fitness.ui.custom.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import com.gartedor.fitness.R
import app.customplan2.CustomPlanFragmentBase
import app.customplan2.PlanMenuItemListener2 as PlanMenuItemListener
import app.customplan2.ViewCustomPlanFragmentArgs
import app.customplan2.ViewCustomPlanViewModel
import app.ui.collapse.DragCollapseTouchHelper
import app.ui.collapse.DragMoveListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.CoordinatorRecyclerBinding2 as CoordinatorRecyclerBinding
import app.customplan.CustomPlanEntity as CustomPlan
import customplan.repository.PlanRepository
import app.workout.tracking.WorkoutTrackingUseCase
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import app.topLift.listeners.FactoryProvider
import app.topLift.listeners.FragmentProvider
import app.topLift.listeners.ViewModelStoreProvider

class ViewCustomPlanFragment : CustomPlanFragmentBase() {

    /**
     * Read only inside planViewModelFactory, so this field and tracker must be assigned before
     * planViewModel is first accessed.
     */
    lateinit var factory: PlanRepository
    lateinit var tracker: WorkoutTrackingUseCase
    val viewModelLazy: NavArgsLazy<ViewCustomPlanFragmentArgs> =
        NavArgsLazy(ViewCustomPlanFragmentArgs::class) {
            // Arguments are parsed on first access, and a fragment created without arguments fails
            // here.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    val dragHelper = DragCollapseTouchHelper()
    var binding: CoordinatorRecyclerBinding? = null

    /**
     * Kept by the fragment rather than the view, so the same adapter outlives each view;
     * onDestroyView detaches it.
     */
    val adapter: PlanDayAdapter = PlanDayAdapter(readOnly = false)

    override val hasCollapsingAppBar: Boolean
        get() = false

    /**
     * Created through planViewModelFactory on first read, inside the store that
     * ViewModelStoreProvider supplies.
     */
    val planViewModel: ViewCustomPlanViewModel
            by createViewModelLazy(
                ViewCustomPlanViewModel::class,
                ViewModelStoreProvider(FragmentProvider(this)),
                factoryProducer = { viewModelFactory { initializer { planViewModelFactory() } } }
            )

    private fun planViewModelFactory(): ViewCustomPlanViewModel {
        return ViewCustomPlanViewModel(
            repository = factory,
            workoutTracking = tracker,
            args = viewModelLazy,
            appContext = SharingApiServiceRepo(userViewModel.user)
        )
    }

    //region Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoordinatorRecyclerBinding.inflate(inflater, container)
        return binding!!.coordinator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first drops the link between the long-lived adapter and the destroyed
        // RecyclerView, so the old view hierarchy is not kept reachable through it.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null here because onCreateView has just set it.
        binding!!.includedLayout.toolbar.inflateMenu(R.menu.menu_custom_plan_view)
        binding!!.includedLayout.toolbar.setOnMenuItemClickListener(PlanMenuItemListener(this))
        binding!!.includedLayout.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        dragHelper.attachToRecyclerView(binding!!.recyclerView)
        dragHelper.moveListener = object : DragMoveListener {
            override fun move(from: Int, to: Int) {
                val viewModel = planViewModel
                // Reordering needs a plan with a known id
                val planId = viewModel.plan.value?.id
                // A drag made before the plan has loaded is not saved.
                if (planId != null) {
                    // Runs in the view model's scope, so the write continues even if the view is
                    // destroyed mid-drag.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.repository.changeDayOrder(planId, from, to)
                    }
                }
            }
        }

        binding!!.recyclerView.adapter = adapter

        planViewModel.plan.observe(viewLifecycleOwner, ::onPlanChanged)
    }
    //endregion

    //region observable handlers
    private fun onPlanChanged(plan: CustomPlan?) {
        adapter.titleText = plan?.title
        adapter.imageUrl = plan?.imgUrl
        adapter.dayCountText = plan?.daysFormattedText
        adapter.overview = plan?.overview
        // A null plan clears the header fields and shows an empty day list rather than leaving
        // stale rows.
        adapter.days = plan?.planDays ?: emptyList()
        // Day actions are attached only when the plan has a customPlan. Otherwise the listener is
        // set to null.
        adapter.listener = plan?.customPlan?.let { CustomPlanDayActions(this, plan, it) }
        // Any field may have changed, so the whole list is rebound.
        adapter.notifyDataSetChanged()
        activity?.invalidateOptionsMenu()
    }
    //endregion
}
