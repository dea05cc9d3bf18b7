/*
 * Shows a custom workout's day in a read-only RecyclerView. onCreateView inflates the binding and
 * onDestroyView releases it, so binding is only non-null between those calls. The repository is
 * built lazily by a factory from the navigation's workoutId and the injected tracking use case.
 * Each value of its day LiveData is handed to an ExerciseTargetsSaver.
 */
package com.gartedor.fitness.ui.custom.workut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.CoordinatorRecyclerBinding2 as CoordinatorRecyclerBinding
import com.gartedor.fitness.ui.custom.plan.PlanDayAdapter
import customworkout.CustomWorkoutBaseFragment
import app.customworkout.CustomWorkoutRepository
import app.customworkout.ViewCustomWorkoutFragmentArgs
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import app.ui.callbacks.ExerciseTargetsSaver
import app.workout.tracking.WorkoutTrackingUseCase
import javax.inject.Inject

/**
 * Screen that shows a custom workout.
 */
class ViewCustomWorkoutFragment : CustomWorkoutBaseFragment() {
    var binding: CoordinatorRecyclerBinding? = null
    private val viewModel by navArgs<ViewCustomWorkoutFragmentArgs>()
    /**
     * Scoped to this screen, so each opened workout gets its own repository.
     */
    val sharedViewModel: CustomWorkoutRepository by viewModels(
        factoryProducer = { ViewModelFactory(UserVmArgs.WorkoutTrackingArgs(userViewModel, viewModel.workoutId, workoutTrackingUseCase)) }
    )
    /**
     * Must be injected before sharedViewModel is first read, because the factory lambda reads it;
     * that first read happens in onViewCreated.
     */
    @Inject
    lateinit var workoutTrackingUseCase: WorkoutTrackingUseCase

    val planAdapter = PlanDayAdapter(readOnly = true)

    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CoordinatorRecyclerBinding.inflate(inflater, container)
        this.binding = binding
        return binding.coordinator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is detached here to drop its link to the
        // destroyed RecyclerView.
        binding!!.recyclerView.adapter = null
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.adapter = this.planAdapter
        binding!!.includedLayout.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Observing with viewLifecycleOwner stops updates once the view, and so binding, is gone.
        sharedViewModel.day.observe(viewLifecycleOwner) {
            ExerciseTargetsSaver(1, this)(it)
        }
    }

}
