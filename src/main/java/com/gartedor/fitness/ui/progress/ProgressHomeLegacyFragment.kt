/*
 * Shows the user's completed workouts month by month, with a horizontal month strip, a list of
 * workout summaries and a rail for the current creator plan. ProgressViewModel supplies months,
 * dates and workouts. ProgressHomeViewModel supplies the rail's view state and one-off HomeEvents,
 * which the companion functions turn into navigation and snackbars. Month selection runs in a
 * loop: a tap or a settled snap calls setMonth, and the observed current month then highlights and
 * scrolls the strip. The binding is valid only between onCreateView and onDestroyView, and the
 * snap helper and scroll listener are attached only between onResume and onPause.
 */
package com.gartedor.fitness.ui.progress

import app.tracking.events.EventTracker
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import beta.BetaProgrammeUseCase
import app.binding.ResumePlanBinding
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.custom.rails.ResumePlanRailView
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase
import ui.helpers.ViewInflater as ConditionalAction
import workout.session.WorkoutRepository
import dagger.hilt.android.AndroidEntryPoint
import app.di.ActionViewCompletedWorkout
import app.di.ViewPlanPreviewDirections
import app.di.ViewRestDirections
import app.domain.workout.DoesWorkoutExist
import feedback.BookmarkSnackbar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import content.MetadataRepository
import app.workout.search.WorkoutOverviewRepository
import app.topLift.listeners.HomeEvent
import app.topLift.listeners.HomeUiState
import app.topLift.listeners.ProgressHomeViewModel
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import app.resume.PlanDayType
import app.resume.ResumePlanViewHolderItem
import app.share.ShareController
import quatevia.TopLiftSource
import app.workout.tracking.WorkoutTrackingUseCase
import app.ui.collapse.CenterSnapHelper
import app.ui.collapse.SpacingItemDecoration
import app.ui.collapse.WorkoutNavigator
import views.ViewHelper
import app.train2.WorkoutSessionSaver

@AndroidEntryPoint
class ProgressHomeLegacyFragment : Hilt_ProgressHomeLegacyFragment() {

  override val isRootScreen: Boolean = false
  override val hasCollapsingAppBar: Boolean = true

  /**
   * Null whenever no view exists. The binding getter throws on null, so it may only be read while
   * the view is alive, which is why every observer here is tied to viewLifecycleOwner.
   */
  private var _binding: ResumePlanBinding? = null
  private val binding get() = _binding!!

  @Inject lateinit var contentRepo: WorkoutRepository
  @Inject lateinit var workoutOverviewDataRepository: WorkoutOverviewRepository
  @Inject lateinit var progressAnalytics: EventTracker
  @Inject lateinit var betaProgrammeUseCase: BetaProgrammeUseCase
  @Inject lateinit var workoutNavigationHelper: WorkoutSessionSaver
  @Inject lateinit var workoutTrackingUseCase: WorkoutTrackingUseCase
  @Inject lateinit var resumeCreatorPlanUseCase: ResumeCreatorPlanUseCase
  @Inject lateinit var bookmarkUseCase: BookmarkUseCase
  @Inject lateinit var bookmarkTrackingUseCase: BookmarkTrackingUseCase
  @Inject lateinit var topLiftsRepository: TopLiftSource
  @Inject lateinit var metadataRepository: MetadataRepository
  @Inject lateinit var doesWorkoutExist: DoesWorkoutExist

  /**
   * The factory lambda runs on first access, which is in onViewCreated after injection, so the
   * injected use cases are set by then. The programme id is read from the fragment arguments at
   * that moment.
   */
  private val viewModel: ProgressViewModel by viewModels {
    ViewModelFactory(UserVmArgs.BetaProgrammeArgs(
      userVm = userViewModel,
      programmeId = PlanProgressArguments.fromArguments(arguments).planId,
      workoutTrackingUseCase = workoutTrackingUseCase,
      betaProgrammeUseCase = betaProgrammeUseCase,
    ))
  }

  /**
   * monthAdapter and snapHelper belong to the fragment, not the view, so they survive view
   * recreation. workoutsAdapter is lazy because doesWorkoutExist is injected only after the
   * fragment is constructed.
   */
  private val monthAdapter = DateSelectorAdapter()
  private val workoutsAdapter by lazy { createWorkoutsAdapter(this) }
  private val snapHelper = CenterSnapHelper()

  /**
   * Created on first access like viewModel. Its analytics and event stream are shared by the plan
   * rail listener and the observers below.
   */
  private val progressHomeViewModel: ProgressHomeViewModel by viewModels {
    ViewModelFactory(UserVmArgs.TopLiftsArgs(
      userVm = userViewModel,
      topLiftsRepository = topLiftsRepository,
      resumeCreatorPlanUseCase = resumeCreatorPlanUseCase,
      bookmarkUseCase = bookmarkUseCase,
      metadataRepository = metadataRepository,
      bookmarkTrackingUseCase = bookmarkTrackingUseCase,
      progressAnalytics = progressAnalytics,
    ))
  }

  /**
   * Rail taps do not navigate here. They are emitted as HomeEvents and handled in onHomeEvent.
   */
  private val planRailListener =
    object : ResumePlanRailView.ResumePlanListener {
      override fun onWorkoutClicked(item: ResumePlanViewHolderItem) {
        with(progressHomeViewModel) {
          // Tracking happens only while a current plan is set. A missing author or item name is
          // sent as an empty string.
          currentCreatorPlan?.let {
            analytics.trackMedia(
              it.author?.name ?: "",
              item.name ?: "",
              it.name,
              item.workoutId,
            )
          }
        }

        // A workout day opens the workout, and a rest day opens the rest screen. A missing plan id
        // is sent as an empty string and a missing day index as 0.
        when (item.planDayType) {
          PlanDayType.WORKOUT ->
            progressHomeViewModel.emitEvent(
              HomeEvent.ToWorkout(planId = item.planId ?: "", dayId = item.workoutId)
            )
          PlanDayType.REST_DAY ->
            progressHomeViewModel.emitEvent(
              HomeEvent.ToRestDay(dayId = item.workoutId, dayIndex = item.dayInt ?: 0)
            )
        }
      }

      override fun onBookmarkClicked(item: ResumePlanViewHolderItem) {
        // Launched in the view model's scope, so the bookmark work is not cancelled when the view
        // is destroyed mid-call.
        progressHomeViewModel.viewModelScope.launch {
          with(progressHomeViewModel) { onBookmarkClicked(item) }
        }
      }

      override fun onViewAllClicked() {
        // Both the tracking and the event need a current plan. With none set, the tap does
        // nothing.
        with(progressHomeViewModel) {
          currentCreatorPlan?.let {
            analytics.trackAbTest(it.author?.name ?: "", it.name)
          }
          currentCreatorPlan?.let { emitEvent(HomeEvent.ToViewAllPlan(it.id)) }
        }
      }
    }

  private val snapPositionListener =
    object : OnSnapPositionChangeListener {
      override fun onSnapPositionChange(position: Int) {
        // The selected month follows whichever item the snap helper settles on once scrolling stops.
        viewModel.setMonth(monthAdapter.monthForPosition(position))
      }
    }

  /**
   * Reports a position only once scrolling reaches the idle state, so a fling through several
   * months sets the month just once.
   */
  private val snapListener =
    SnapOnScrollListener(
      snapHelper = snapHelper,
      behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
      onSnapPositionChangeListener = snapPositionListener,
    )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The container is passed only for layout params. The fragment machinery attaches the root
    // itself, hence false.
    _binding = ResumePlanBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Adapters and the rail listener are cleared before _binding is nulled. This makes the
    // RecyclerViews drop their references to monthAdapter and workoutsAdapter, which outlive the
    // view.
    binding.railView.apply {
      listener = null
      recyclerView.adapter = null
    }
    binding.secondList.adapter = null
    binding.firstList.adapter = null
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Each resume attaches the helper and adds the listener once, and onPause undoes both, so the
    // listener is never registered twice.
    snapHelper.attachToRecyclerView(binding.firstList)
    binding.firstList.addOnScrollListener(snapListener)
    // Counted on every resume, including returns from other screens.
    progressHomeViewModel.progressAnalytics.track(
      category = "Progress",
      action = "view",
      label = "workout_out",
    )
  }

  override fun onPause() {
    super.onPause()
    snapHelper.attachToRecyclerView(null)
    binding.firstList.removeOnScrollListener(snapListener)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireActivity().window.statusBarColor =
      ContextCompat.getColor(requireContext(), android.R.color.transparent)

    // LiveData delivers only once the view lifecycle is started, after onViewCreated returns.
    // Every list therefore has its adapter and decoration before the first value arrives.
    configureViewModel()
    configureMonthPicker()
    configureWorkoutsList()
    observeViewState()
    observeNavEvents()
  }

  private fun configureMonthPicker() {
    with(binding) {
      firstList.adapter = monthAdapter

      // The decoration gets half the display width, e.g. 540 on a 1080-pixel-wide display. If no
      // activity or display is available, no decoration is added.
      val point = Point()
      activity?.windowManager?.defaultDisplay?.let { display ->
        display.getSize(point)

        firstList.addItemDecoration(SpacingItemDecoration(point.x / 2, 0))
      }

      // Cleared until the first currentMonth value writes the year into it.
      emptyText.text = ""
      // A tapped month goes straight to the view model. The strip itself moves only later, in the
      // currentMonth observer.
      monthAdapter.onMonthSelected = { _: Int, month: ProgressViewModel.MonthToShow ->
        viewModel.setMonth(month)
      }
    }
  }

  private fun configureViewModel() {
    // A null or empty result swaps in EmptyStateAdapter. A non-empty one reinstalls
    // workoutsAdapter, since it may have been replaced, before updating it and replaying the
    // layout animation.
    viewModel.workoutsToShow.observe(viewLifecycleOwner) { workouts ->
      if (workouts != null && !workouts.isEmpty()) {
        binding.secondList.adapter = workoutsAdapter
        workoutsAdapter.updateData(workouts)
        binding.secondList.scheduleLayoutAnimation()
      } else {
        binding.secondList.adapter = EmptyStateAdapter()
      }
    }

    viewModel.workoutDates.observe(viewLifecycleOwner) { dates ->
      monthAdapter.datesToShow = dates
    }

    // The first month jumps straight to its position and snaps once the list has been laid out.
    var firstMonth = true
    // positionForMonth maps the month to its index in the strip. The same index drives the
    // highlight and the scroll.
    viewModel.currentMonth.observe(viewLifecycleOwner) { show: ProgressViewModel.MonthToShow ->
      val positionForMonth = monthAdapter.positionForMonth(show)

      binding.emptyText.text = show.year.toString()
      monthAdapter.setSelectedItem(positionForMonth)
      if (firstMonth) {
        binding.firstList.scrollToPosition(positionForMonth)
        // firstMonth belongs to this call of configureViewModel, so a recreated view starts again
        // with the jump instead of a long animated scroll.
        firstMonth = false

        Handler(Looper.getMainLooper()).post {
          snapHelper.smoothScrollToPosition(positionForMonth)
        }
      } else {
        // Later months animate from wherever the strip currently is.
        snapHelper.smoothScrollToPosition(positionForMonth)
      }
    }
  }

  private fun configureWorkoutsList() {
    binding.secondList.adapter = workoutsAdapter

    // Each callback routes to a helper in this fragment or navigates directly. Session ids come
    // from the adapter's items.
    workoutsAdapter.callback =
      object : CompletedWorkoutSummaryAdapter.Callback {
        override fun onViewHistory(sessionId: String) {
          showWorkoutHistory(sessionId)
        }

        override fun onDeleteHistory(sessionId: String) {
          confirmDeletionOfWorkout(sessionId)
        }

        override fun onSharedWorkout(
          type: WorkoutSessionType,
          planId: String,
          dayId: String,
        ) {
          // Only the session type and day decide the share target.
          shareWorkout(type, dayId)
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
          planName: String,
        ) {
          // Runs in the fragment's lifecycleScope on the main thread. Only the lookup and the
          // report are moved to the IO dispatcher.
          lifecycleScope.launch {
            // The day name is kept as a custom name only for custom plans or workouts. For other
            // types it is null.
            val customWorkoutName = dayName.takeIf { WorkoutSessionType.isCustomPlanOrWorkout(type) }
            var authorName: String? = null
            // Community sessions skip the featured lookup and the start report. Every other type
            // runs both off the main thread before navigating.
            if (WorkoutSessionType.Community == type) {
              authorName = planName
            } else {
              withContext(Dispatchers.IO) {
                val isAvailable = contentRepo.isFeatured(dayId)
                val showCustomTrain = viewModel.shouldShowTrainBeta()
                viewModel.reportWorkoutStarted(dayId, customWorkoutName, authorName, isAvailable, showCustomTrain)
              }
            }
            // Plan sessions are attributed as "plan", others get null. saveWorkout may return
            // null, and then no navigation happens.
            val planAttribution = if (viewModel.isPlan(type)) "plan" else null
            val params =
              workoutNavigationHelper.saveWorkout(type, dayId, dayName, planId, planName, planAttribution)

            params?.let { findNavController().navigate(it) }
          }
        }
      }
  }

  private fun confirmDeletionOfWorkout(sessionId: String) {
    // With the fragment detached there is no context, so no dialog is shown.
    val context = context ?: return

    AlertDialog.Builder(context)
      .setTitle(R.string.delete_workout_title)
      .setMessage(R.string.delete_workout_message)
      .setNegativeButton(R.string.yes) { _, _ -> viewModel.deleteWorkout(sessionId) }
      .setNeutralButton(R.string.no, null)
      .show()
  }

  /**
   * Wires the toolbar and system back, then routes the rail's HomeEvents to onHomeEvent for as
   * long as the view lives.
   */
  private fun observeNavEvents() = with(binding.toolbarBinding) {

    toolbar.apply {
      setNavigationIcon(R.drawable.abc_ic_ab_back_material)
      setNavigationOnClickListener { onBackPressed() }
    }

    // Tied to the view's lifecycle, so the callback is removed when the view is
    // destroyed. The system back button and the toolbar arrow take the same route.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      onBackPressed()
    }

    toolbar.setTitle(R.string.my_workouts_screen_title)

    with(progressHomeViewModel) {
      // Each event is handled with the binding current at delivery time, which is valid because
      // the observer stops with the view.
      viewEvents.observe(viewLifecycleOwner) { event ->
        onHomeEvent(this@ProgressHomeLegacyFragment, binding, event)
      }
    }
  }

  private fun observeViewState() = with(progressHomeViewModel) {
    viewState.observe(viewLifecycleOwner) { state ->
      onViewStateChanged(binding, this@ProgressHomeLegacyFragment, state)
    }
  }

  /**
   * Back goes through a deep link request to the progress home destination instead of popping the
   * stack. Afterwards MainActivity updates its selection, a step skipped under any other host
   * activity.
   */
  private fun onBackPressed() {
    findNavController()
      .navigate(
        request =
          NavDeepLinkRequest.Builder.fromUri(uri = Uri.parse("exampleapp://progress/home"))
            .build()
      )
    (activity as? MainActivity)?.setCurrentSelected()
  }

  /**
   * Resolving the sharing type may query contentRepo, so it runs in a coroutine. Navigation
   * follows once the type is known.
   */
  private fun shareWorkout(type: WorkoutSessionType, dayId: String) {
    lifecycleScope.launch {
      val workoutType =
        ShareController.SharingTypeResolver.resolveSharingType(type, dayId, contentRepo)

      val params = ProgressHomeLegacyFragmentDirections.actionViewSocialSharing(workoutType, dayId)
      findNavController().navigate(params)
    }
  }

  /**
   * The summary is built with the user's weight unit. If the view model has none for the session,
   * nothing happens.
   */
  private fun showWorkoutHistory(sessionId: String) {
    val summary: WorkoutCompletedSummary =
      viewModel.workoutSummary(sessionId, userViewModel.userSettingRepository.getWeightUnit()) ?: return

    findNavController().navigate(ActionViewCompletedWorkout(summary))
  }

  companion object {
    /** The workouts list's adapter, built on first use (the lazy's initializer). */
    @JvmStatic
    fun createWorkoutsAdapter(fragment: ProgressHomeLegacyFragment) =
      CompletedWorkoutSummaryAdapter(fragment.doesWorkoutExist)

    /** The nav events observer's step: navigation and the bookmark snackbars. A null event does nothing. */
    @JvmStatic
    fun onHomeEvent(fragment: ProgressHomeLegacyFragment, binding: ResumePlanBinding, event: HomeEvent?) =
      with(fragment) {
        // Each event kind maps to one destination or snackbar. Only ToWorkout needs a suspend
        // lookup first.
        when (event) {
          is HomeEvent.ToWorkout -> {
            // The format type lookup suspends. A null type means the day cannot be opened, and no
            // navigation happens.
            lifecycleScope.launch {
              val workoutType = viewModel.getWorkoutFormatType(event.dayId)
              workoutType?.run {
                with(WorkoutNavigator(findNavController())) {
                  openWorkoutByType(this@run, event.dayId, "")
                }
              }
            }
          }
          is HomeEvent.ToRestDay -> findNavController().navigate(
            ViewRestDirections(event.dayId, "plan", event.dayIndex, 0, "", "")
          )
          is HomeEvent.ToViewAllPlan -> findNavController().navigate(
            ViewPlanPreviewDirections(event.planId, "deeplink")
          )

          HomeEvent.BookmarkAdded -> {
            BookmarkSnackbar.show(container = binding.container, remove = false)
          }
          // Only a removal also calls ViewHelper.performFeedback on the container.
          HomeEvent.BookmarkRemoved -> {
            BookmarkSnackbar.show(container = binding.container, remove = true)
            ViewHelper.performFeedback(view = binding.container)
          }
          null -> {}
        }
      }

    /** The plan rail's jump back to its first item (the reset step of the view state observer); ProgressViewAction case 0 runs it. */
    @JvmStatic
    @JvmName("createViewModel\$lambda\$1")
    fun scrollRailToBeginning(binding: ResumePlanBinding): Unit? = binding.railView.recyclerView.layoutManager?.scrollToPosition(0)

    /** The workout dates observer's step: the month strip marks the given dates. */
    fun onDatesToShowChanged(fragment: ProgressHomeLegacyFragment, dates: ProgressViewModel.DatesToShow) {
      fragment.monthAdapter.datesToShow = dates
    }

    /**
     * The view state observer's step: the plan rail and the container follow the state. Returns
     * Unit as an object for the Java callback that runs it.
     */
    @JvmStatic
    fun onViewStateChanged(binding: ResumePlanBinding, fragment: ProgressHomeLegacyFragment, state: HomeUiState): Any {
      // Idle leaves the views as they are. Only Content changes the rail and the container.
      when (state) {
        is HomeUiState.Idle -> {}
        is HomeUiState.Content -> {
          // The rail resets only when it already shows a title that does not contain the new
          // plan's title. E.g. showing "Strength Plan" with new title "Strength" gives no reset,
          // while new title "Cardio" resets. With no title shown yet it is false.
          val scrollRailToBeginning =
            binding.railView.currentPlanTitle?.let {
              !it.contains(state.currentCreatorPlan?.title.orEmpty())
            } ?: false
          with(binding) {
            state.currentCreatorPlan?.let { plan ->
              railView.bind(
                title = plan.title,
                numberOfPlanDays = plan.numberOfPlanDays,
                numberOfWeeks = plan.numberOfWeeks,
                items = plan.workouts,
                listener = fragment.planRailListener,
              )
              // Runs after bind, so the reset applies to the newly bound items.
              ConditionalAction.runIf(condition = scrollRailToBeginning) {
                binding.railView.recyclerView.layoutManager?.scrollToPosition(0)
              }
              // Without a current plan the rail is hidden, but the container below is still shown.
              railView.visibility = View.VISIBLE
            }
              ?: run { binding.railView.visibility = View.GONE }

            container.visibility = View.VISIBLE
          }
        }
      }
      return Unit
    }

    /**
     * The workouts observer's step: the list shows the workouts, or the empty state. Returns Unit
     * as an object for ArgBoundFunction, the Java callback that runs it.
     */
    @JvmStatic
    fun onResultsChanged(
      binding: ResumePlanBinding,
      fragment: ProgressHomeLegacyFragment,
      workouts: io.realm.RealmResults<com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession>?,
    ): Any {
      // The same swap as the workoutsToShow observer: null and empty results both give the empty
      // state, and non-empty results reinstall workoutsAdapter first.
      if (workouts != null && !workouts.isEmpty()) {
        binding.secondList.adapter = fragment.workoutsAdapter
        fragment.workoutsAdapter.updateData(workouts)
        binding.secondList.scheduleLayoutAnimation()
      } else {
        binding.secondList.adapter = EmptyStateAdapter()
      }
      return Unit
    }
  }
}
