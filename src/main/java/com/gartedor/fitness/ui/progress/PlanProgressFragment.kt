/*
 * Shows a plan's completed workouts one month at a time: a horizontal month picker snaps to a
 * month, that month goes to the view model, and the view model's LiveData drive the picker's
 * selection, the year title and the workouts list below it. Snapping and tap selection both feed
 * the same setMonth call, and the currentMonth observer scrolls the picker back into line. The
 * snap helper and its scroll listener are attached only between onResume and onPause. The binding
 * is usable only between onCreateView and onDestroyView, and the list adapter's callback sends
 * delete, history, notes, start and share actions to a dialog, coroutines or navigation.
 */
package com.gartedor.fitness.ui.progress

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import beta.BetaProgrammeUseCase
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import workout.session.WorkoutRepository
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerScreenBinding
import app.di.ActionViewCompletedWorkout
import app.domain.workout.DoesWorkoutExist
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.collapse.CenterSnapHelper
import app.ui.collapse.SpacingItemDecoration
import app.share.ShareController
import app.workout.tracking.WorkoutTrackingUseCase
import app.train2.WorkoutSessionSaver

@AndroidEntryPoint
class PlanProgressFragment : Hilt_PlanProgressFragment() {
    /**
     * The delegate is lazy, so the factory reads the plan id and the injected use cases only on
     * first access, which is in onViewCreated after injection has run.
     */
    internal val viewModel: ProgressViewModel by viewModels {
        val args = PlanProgressArguments.fromArguments(arguments)

        ViewModelFactory(UserVmArgs.BetaProgrammeArgs(userViewModel, args.planId, workoutTrackingUseCase, betaProgrammeUseCase))
    }

    @Inject
    lateinit var workoutNavigationHelper: WorkoutSessionSaver

    @Inject
    lateinit var workoutTrackingUseCase: WorkoutTrackingUseCase

    @Inject
    lateinit var betaProgrammeUseCase: BetaProgrammeUseCase

    @Inject
    lateinit var doesWorkoutExist: DoesWorkoutExist

    @Inject
    lateinit var contentRepo: WorkoutRepository

    private val monthAdapter = DateSelectorAdapter()
    /**
     * This is lazy because doesWorkoutExist is injected after construction, so building the
     * adapter in a plain initializer would read an uninitialised lateinit.
     */
    private val workoutsAdapter: CompletedWorkoutSummaryAdapter by lazy {
        CompletedWorkoutSummaryAdapter(doesWorkoutExist)
    }
    private val snapHelper = CenterSnapHelper()
    /**
     * This maps a snapped adapter position to a month. The snap listener calls it only once
     * scrolling goes idle, not on each scroll step.
     */
    private val snapPositionListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChange(i: Int) {
            viewModel.setMonth(monthAdapter.monthForPosition(i))
        }
    }
    private val snapListener =
        SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, snapPositionListener)

    override val hasCollapsingAppBar = false

    override val isRootScreen = false

    private var _binding: RecyclerScreenBinding? = null
    /**
     * Any access after onDestroyView or before onCreateView throws, because it unwraps _binding
     * with !!.
     */
    private val binding: RecyclerScreenBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapters belong to the fragment and outlive the view, so the RecyclerViews let go of
        // them before the view is torn down.
        binding.secondaryList.adapter = null
        binding.list.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // This undoes onResume, so a paused screen neither snaps nor reports snap positions.
        snapHelper.attachToRecyclerView(null)
        binding.list.removeOnScrollListener(snapListener)
    }

    override fun onResume() {
        super.onResume()
        snapHelper.attachToRecyclerView(binding.list)
        binding.list.addOnScrollListener(snapListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViewModel()
        configureMonthPicker()
        configureWorkoutsList()

        val args = PlanProgressArguments.fromArguments(arguments)
        // setupWithNavController sets the toolbar title from the destination, so the argument name
        // is assigned afterwards to replace it.
        NavigationUI.setupWithNavController(binding.toolbar.toolbar, findNavController())
        binding.toolbar.toolbar.title = args.name
    }

    private fun configureMonthPicker() {
        binding.apply {
            list.adapter = monthAdapter

            // Pad the month list by half the screen width.
            val point = Point()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.let {
                it.getSize(point)
                list.addItemDecoration(SpacingItemDecoration(point.x / 2, 0))
            }

            // This stays blank until the first currentMonth emission writes the year.
            title.text = ""

            // Tapping a month takes the same path as snapping to it.
            monthAdapter.onMonthSelected = { _, month -> viewModel.setMonth(month) }
        }
    }

    private fun configureViewModel() {
        binding.apply {
            // Observe the workouts to be displayed.
            viewModel.workoutsToShow.observe(viewLifecycleOwner, Observer { workouts ->
                workouts?.let {
                    // Both an empty list and a null emission swap in EmptyStateAdapter. A
                    // non-empty list has to set workoutsAdapter again, because an earlier empty
                    // emission may have replaced it.
                    if (it.isEmpty()) {
                        secondaryList.adapter = EmptyStateAdapter()
                    } else {
                        secondaryList.adapter = workoutsAdapter
                        workoutsAdapter.updateData(workouts)
                        secondaryList.scheduleLayoutAnimation()
                    }
                } ?: run {
                    secondaryList.adapter = EmptyStateAdapter()
                }
            })

            // Observe the workout dates for the month picker.
            viewModel.workoutDates.observe(viewLifecycleOwner, Observer { dates ->
                monthAdapter.datesToShow = dates
            })

            // Observe the currently selected month.
            var firstLoad = true
            // firstLoad is a local that is created again each time the view is set up. On the
            // first emission the picker jumps straight to the month, and the smooth snap is posted
            // to a later main-thread message so it runs after that jump. Later emissions, such as
            // those that follow a snap or a tap, only smooth-scroll.
            viewModel.currentMonth.observe(viewLifecycleOwner, Observer { yearMonth ->
                val position = monthAdapter.positionForMonth(yearMonth)
                title.text = yearMonth.year.toString()
                monthAdapter.setSelectedItem(position)
                if (firstLoad) {
                    list.scrollToPosition(position)
                    firstLoad = false
                    Handler().post {
                        snapHelper.smoothScrollToPosition(position)
                    }
                } else {
                    snapHelper.smoothScrollToPosition(position)
                }
            })
        }
    }


    private fun configureWorkoutsList() {
        // LiveData delivers nothing until the view lifecycle is started, so this assignment comes
        // before any observer swap made in configureViewModel.
        binding.secondaryList.adapter = workoutsAdapter
        workoutsAdapter.callback = object : CompletedWorkoutSummaryAdapter.Callback {
            override fun onDeleteHistory(sessionId: String) {
                confirmDeletionOfWorkout(sessionId)
            }

            override fun onViewHistory(sessionId: String) {
                showWorkoutHistory(sessionId)
            }

            override fun onViewNotes(sessionId: String) {
                findNavController().navigate(
                    ProgressHomeLegacyFragmentDirections.actionViewWorkoutNotes(sessionId)
                )
            }

            override fun onStartWorkout(
                dayName: String,
                planId: String,
                dayId: String,
                type: WorkoutSessionType,
                planName: String
            ) {
                // This runs on the main thread in the fragment's lifecycleScope. Only the report
                // moves to the IO dispatcher, and navigation happens back on main.
                lifecycleScope.launch {
                    var customWorkoutName: String? = null
                    // Only custom plans or workouts pass the day name as a custom name, and only
                    // Community sessions take the plan name as the author.
                    if (WorkoutSessionType.isCustomPlanOrWorkout(type)) {
                        customWorkoutName = dayName
                    }
                    var authorName: String? = null
                    if (type == WorkoutSessionType.Community) {
                        authorName = planName
                    }
                    // Community starts skip the report and go straight to saving the session.
                    if (type != WorkoutSessionType.Community) {
                        withContext(Dispatchers.IO) {
                            viewModel.reportWorkoutStarted(
                                dayId,
                                customWorkoutName,
                                authorName,
                                contentRepo.isFeatured(dayId),
                                viewModel.shouldShowTrainBeta()
                            )
                        }
                    }
                    // saveWorkout may return null, and in that case no navigation happens.
                    val action = workoutNavigationHelper.saveWorkout(
                        type,
                        dayId,
                        dayName,
                        planId,
                        planName,
                        null
                    )
                    action?.let {
                        findNavController().navigate(it)
                    }
                }
            }

            override fun onSharedWorkout(
                type: WorkoutSessionType,
                planId: String,
                dayId: String
            ) {
                shareWorkout(type, planId, dayId)
            }
        }
    }

    private fun confirmDeletionOfWorkout(workoutId: String) {
        // If the fragment has no context, no dialog appears. The negative button, labelled delete,
        // performs the deletion, and the neutral button only dismisses.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.delete_workout_title)
                .setMessage(R.string.delete_workout_message)
                .setNegativeButton(R.string.delete) { _, _ ->
                    viewModel.deleteWorkout(workoutId)
                }
                .setNeutralButton(R.string.cancel, null)
                .show()
        }
    }

    private fun shareWorkout(workoutType: WorkoutSessionType, planId: String, dayId: String) {
        lifecycleScope.launch {
            // The sharing type is resolved from the workout type, the day id and the content
            // repository, and the share screen then gets that type and the day id.
            val type = ShareController.SharingTypeResolver.resolveSharingType(workoutType, dayId, contentRepo)
            findNavController().navigate(
                ProgressHomeLegacyFragmentDirections.actionViewSocialSharing(
                    type,
                    dayId
                )
            )
        }
    }

    private fun showWorkoutHistory(workoutId: String) {
        // The summary uses the user's weight unit, and a null summary means nothing opens.
        viewModel.workoutSummary(workoutId, userViewModel.userSettingRepository.getWeightUnit())?.let {
            findNavController().navigate(ActionViewCompletedWorkout(it))
        }
    }

    companion object {
        /** The view model's factory, as the viewModels lambda above builds it; ProgressFragmentAction case 0 runs it. */
        @JvmStatic
        @JvmName("viewModelFactory\$lambda\$0")
        fun viewModelFactory(fragment: PlanProgressFragment): ViewModelFactory {
            val args = PlanProgressArguments.fromArguments(fragment.arguments)
            return ViewModelFactory(UserVmArgs.BetaProgrammeArgs(fragment.userViewModel, args.planId, fragment.workoutTrackingUseCase, fragment.betaProgrammeUseCase))
        }

        /**
         * The workout dates observer's step: the month picker marks the dates. Returns Unit as an
         * object for DelegatingFunction1, the Java callback that runs it.
         */
        @JvmStatic
        fun applyDatesToShow(fragment: PlanProgressFragment, dates: ProgressViewModel.DatesToShow): Any {
            fragment.monthAdapter.datesToShow = dates
            return Unit
        }

        /** The workouts list's adapter, as the lazy above builds it; SwitchedFragmentCallback's last case runs it. */
        @JvmStatic
        fun createWorkoutsAdapter(fragment: PlanProgressFragment) = CompletedWorkoutSummaryAdapter(fragment.doesWorkoutExist)
    }
}
