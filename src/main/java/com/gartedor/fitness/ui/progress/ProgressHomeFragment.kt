/*
 * Shows the user's training progress: a snapping month picker chooses which completed workout
 * sessions are listed, alongside a resume-plan rail, three editable top-lift values and a Compose
 * progress widget. Month selection and session data live in viewModel, while the plan rail, top
 * lifts, bookmarks and navigation events come from progressHomeViewModel. onViewCreated registers
 * every LiveData observer against viewLifecycleOwner, user actions are forwarded to the view
 * models, and their NavEvent emissions come back here to be turned into navigation calls. The view
 * binding exists only between onCreateView and onDestroyView, and the snap helper and its scroll
 * listener are attached in onResume and detached in onPause.
 */
package com.gartedor.fitness.ui.progress

import analytics.ProgressAnalytics
import android.content.Context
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import beta.BetaProgrammeUseCase
import bookmark.BookmarkTrackingUseCase
import bookmark.BookmarkUseCase
import com.google.android.material.snackbar.Snackbar
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.ui.custom.rails.ResumePlanRailView
import com.gartedor.fitness.ui.home.TopLiftView
import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase
import com.gartedor.gartedor66.progress.model.uistate.ProgressWidgetViewState
import com.gartedor.gartedor66.progress.viewmodel.ProgressWidgetViewModel
import common.HorizontalSpacingDecoration
import common.SnapToPositionHelper
import common.WorkoutNavigator
import conditions.runIf
import content.ContentRepo
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProgressHomeBinding
import directions.ActionViewWorkoutSummary
import directions.PlanDetailsDirections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.onLoadingShown
import metadata.MetadataRepository
import navigation.WorkoutNavigationHelper
import overlay.setLoadingOverlayVisibility
import overview.WorkoutOverviewDataRepository
import progresshome.NavEvent
import progresshome.ProgressHomeViewModel
import progresshome.ViewModelFactory
import progresshome.ViewState
import progresswidget.ProgressWidgetContent
import rail.WorkoutItem
import sharing.SocialSharingTypeResolver
import snackbar.makeSnackbar
import toplifts.TopLiftsRepository
import tracking.WorkoutTrackingUseCase
import workout.DoesWorkoutExist

@AndroidEntryPoint
class ProgressHomeFragment : Hilt_ProgressHomeFragment() {

	/**
	 * Injected fields are lateinit, so they are set only once Hilt injects the fragment; anything
	 * that reads them earlier, such as a plain property initializer, would throw.
	 */
	@Inject
	lateinit var workoutOverviewDataRepository: WorkoutOverviewDataRepository

	@Inject
	lateinit var progressAnalytics: ProgressAnalytics

	@Inject
	lateinit var doesWorkoutExist: DoesWorkoutExist

	@Inject
	lateinit var contentRepo: ContentRepo

	@Inject
	lateinit var metadataRepository: MetadataRepository

	@Inject
	lateinit var workoutNavigationHelper: WorkoutNavigationHelper

	@Inject
	lateinit var resumeCreatorPlanUseCase: ResumeCreatorPlanUseCase

	@Inject
	lateinit var topLiftsRepository: TopLiftsRepository

	@Inject
	lateinit var workoutTrackingUseCase: WorkoutTrackingUseCase

	@Inject
	lateinit var bookmarkUseCase: BookmarkUseCase

	@Inject
	lateinit var bookmarkTrackingUseCase: BookmarkTrackingUseCase

	@Inject
	lateinit var betaProgrammeUseCase: BetaProgrammeUseCase

	/**
	 * The factory lambda runs on the first access of viewModel, reading the plan id from the
	 * fragment arguments and the injected use cases, so that first access must come after
	 * injection.
	 */
	private val viewModel: ProgressViewModel by viewModels {
		ViewModelFactory.Progress(
			userViewModel,
			PlanProgressArguments.fromArguments(arguments).planId,
			workoutTrackingUseCase,
			betaProgrammeUseCase,
		)
	}

	/**
	 * Created with the fragment rather than the view, so it survives view recreation and is
	 * reattached to each new date picker; it converts both ways between adapter positions and
	 * months.
	 */
	private val monthAdapter: DateSelectorAdapter = DateSelectorAdapter()

	/**
	 * Lazy because its constructor needs doesWorkoutExist, which is only injected after the
	 * fragment is constructed.
	 */
	private val workoutsAdapter: CompletedWorkoutSummaryAdapter by lazy {
		CompletedWorkoutSummaryAdapter(doesWorkoutExist = doesWorkoutExist)
	}

	/**
	 * Shared by the scroll listener, which reads snapped positions, and the currentMonth observer,
	 * which scrolls to a month; it is bound to the date picker only while the fragment is resumed.
	 */
	private val snapHelper = SnapToPositionHelper()

	private val progress66WidgetViewModel: ProgressWidgetViewModel by viewModels()

	private val progressHomeViewModel: ProgressHomeViewModel by viewModels {
		ViewModelFactory.ProgressHome(
			userViewModel,
			topLiftsRepository,
			resumeCreatorPlanUseCase,
			bookmarkUseCase,
			metadataRepository,
			bookmarkTrackingUseCase,
			progressAnalytics,
		)
	}

	override val hasCollapsingAppBar: Boolean = true

	/**
	 * Throws if read before onCreateView or after onDestroyView; code that may run after the view
	 * is gone reads _binding instead.
	 */
	private val binding: ProgressHomeBinding
		get() = _binding!!

	private var _binding: ProgressHomeBinding? = null

	override fun isRootScreen(): Boolean = true

	/**
	 * Forwards rail interactions to progressHomeViewModel; any navigation they cause arrives back
	 * through viewEvents.
	 */
	private val planRailListener = object : ResumePlanRailView.Listener {

		override fun onWorkoutClicked(item: WorkoutItem) {
			progressHomeViewModel.onWorkoutClicked(item)
		}

		override fun onBookmarkClicked(item: WorkoutItem) {
			progressHomeViewModel.onBookmarkClicked(item)
		}

		override fun onViewAllClicked() {
			progressHomeViewModel.onViewAllClicked()
		}
	}

	/**
	 * When scrolling settles on a new position, the month at that position goes to viewModel,
	 * which emits currentMonth and so selects and scrolls to that same position in the observer
	 * below.
	 */
	private val snapPositionListener = OnSnapPositionChangeListener { position ->
		viewModel.setMonth(monthAdapter.monthForPosition(position))
	}

	/**
	 * Built once and added in onResume and removed in onPause, so it is registered at most once at
	 * a time.
	 */
	private val snapListener = SnapOnScrollListener(
		snapHelper,
		behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
		onSnapPositionChangeListener = snapPositionListener,
	)

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The callback is tied to this fragment's lifecycle, so it stops when the fragment is
		// destroyed; back presses go to the home destination instead of popping the back stack.
		requireActivity().onBackPressedDispatcher.addCallback(this, true) {
			findNavController().navigate(R.id.homeFragment, null, null)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = ProgressHomeBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Listener and adapters are fragment fields that outlive the view, so they are detached
		// from the old views before the binding is dropped.
		binding.resumePlanRailView.listener = null
		binding.resumePlanRailView.recyclerView.adapter = null
		binding.sessionSummaryRv.adapter = null
		binding.datePicker.adapter = null
		_binding = null
	}

	override fun onPause() {
		val binding = binding
		super.onPause()
		// Undoes exactly what onResume adds, so each resume leaves one snap helper attachment and
		// one scroll listener on the picker.
		snapHelper.attachToRecyclerView(null)
		binding.datePicker.removeOnScrollListener(snapListener)
	}

	override fun onResume() {
		val binding = binding
		super.onResume()
		snapHelper.attachToRecyclerView(binding.datePicker)
		binding.datePicker.addOnScrollListener(snapListener)
		// Reloads the home data and restarts widget polling on every return to the screen, not
		// only on first creation.
		progressHomeViewModel.refresh()
		initProgressWidget()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Observers are registered before any LiveData value is delivered, since delivery waits
		// for the view lifecycle to start, so all adapters and listeners below are in place when
		// the first values arrive.
		configureViewModel()
		configureMonthPicker()
		configureWorkoutsList()
		observeViewState()
		observeNavEvents()
    configureTopLifts()
		initProgressWidget()
	}

  private fun showModifiedTopLiftsMessage() {
    // Reached from delayed main-thread posts that may run after the view is destroyed, so a
    // missing binding ends the call silently.
    val currentBinding = _binding ?: return
    if (!progressHomeViewModel.showSnack) return
    // Cleared before showing, so one batch of top-lift edits produces a single message.
    progressHomeViewModel.showSnack = false

    makeSnackbar(currentBinding.container, R.string.progress_top_lift_saved, Snackbar.LENGTH_LONG).apply {
      show()
    }
  }

	private fun configureViewModel() {
		val binding = binding
		// The empty branch swaps in EmptyStateAdapter, so the non-empty branch has to reattach
		// workoutsAdapter; a null or empty list shows the empty state and a later non-empty list
		// restores the summaries.
		viewModel.workoutsToShow.observe(viewLifecycleOwner) { workouts ->
			if (workouts != null && workouts.isNotEmpty()) {
				binding.sessionSummaryRv.adapter = workoutsAdapter
				workoutsAdapter.updateData(workouts)
				binding.sessionSummaryRv.scheduleLayoutAnimation()
			} else {
				binding.sessionSummaryRv.adapter = EmptyStateAdapter()
			}
		}

		viewModel.workoutDates.observe(viewLifecycleOwner) { dates ->
			monthAdapter.setDatesToShow(dates)
		}

		// Local to this call, so every new view starts again with the first-emission path.
		var firstMonth = true
		// Throws if currentMonth ever emits null; the heading shows only the year of the selected
		// month.
		viewModel.currentMonth.observe(viewLifecycleOwner) { show ->
			val monthPosition = monthAdapter.positionForMonth(show!!)
			binding.monthHeading.text = show.year.toString()
			monthAdapter.setSelectedItem(monthPosition)
			if (firstMonth) {
				// On the first month the picker jumps without animation, and the snap scroll is
				// posted to the main looper so it runs after the list has laid out; later months
				// only snap-scroll.
				binding.datePicker.scrollToPosition(monthPosition)
				firstMonth = false
				Handler(Looper.getMainLooper()).post {
					snapHelper.scrollToPosition(monthPosition)
				}
			} else {
				snapHelper.scrollToPosition(monthPosition)
			}
		}
	}

	private fun configureWorkoutsList() {
		// Set here as the starting adapter; the workoutsToShow observer may replace it once data
		// arrives.
		binding.sessionSummaryRv.adapter = workoutsAdapter
		workoutsAdapter.setCallback(
			object : CompletedWorkoutSummaryAdapter.Callback {
				override fun onStartWorkout(
					dayName: String,
					planId: String,
					dayId: String,
					type: WorkoutSessionType,
					planName: String,
				) {
					lifecycleScope.launch {
						// Custom session types pass the day name as the workout name, and
						// Community passes the plan name as author; for any other type both are
						// null.
						val customWorkoutName = if (WorkoutSessionType.isCustom(type)) dayName else null
						val authorName =
							if (type == WorkoutSessionType.Community) planName else null
						// Community sessions skip the availability check and start report entirely
						// and go straight to navigation.
						if (type != WorkoutSessionType.Community) {
							// The day availability lookup and the report run on the IO dispatcher;
							// the navigation after it resumes on the lifecycle scope's main
							// thread.
							withContext(Dispatchers.IO) {
								val dayContent = contentRepo.isDayAvailable(dayId)
								viewModel.reportWorkoutStarted(
									dayId,
									customWorkoutName,
									authorName,
									dayContent,
									viewModel.shouldShowTrainBeta(),
								)
							}
						}
						// Source is "plan" only when viewModel.isPlan accepts the type; a null
						// intent from the helper means no navigation happens.
						val source = if (viewModel.isPlan(type)) "plan" else null
						workoutNavigationHelper.createWorkoutIntent(
							type,
							dayId,
							dayName,
							planId,
							planName,
							source,
						)?.let { findNavController().navigate(it) }
					}
				}

				// Qualified with the fragment because the call is made inside the anonymous
				// callback object.
				override fun onViewHistory(sessionId: String) =
					this@ProgressHomeFragment.showWorkoutHistory(sessionId)

				override fun onDeleteHistory(sessionId: String) =
					confirmDeletionOfWorkout(sessionId)

				// The plan id is accepted but not passed on; only the type and day id reach
				// shareWorkout.
				override fun onSharedWorkout(
					type: WorkoutSessionType,
					planId: String,
					dayId: String,
				) = shareWorkout(type, dayId)

				override fun onViewNotes(sessionId: String) {
					val action =
						ProgressHomeFragmentDirections.actionViewWorkoutNotes(sessionId)
					findNavController().navigate(action)
				}
			},
		)
	}

	private fun confirmDeletionOfWorkout(sessionId: String) {
		// No dialog when the fragment has no context; the negative button, labelled yes, deletes
		// the session, and the neutral no button only dismisses.
		context?.let {
			AlertDialog.Builder(it)
				.setTitle(R.string.info)
				.setMessage(R.string.progress_confirm_delete)
				.setNegativeButton(R.string.yes) { _, _ ->
					viewModel.deleteWorkout(sessionId)
				}
				.setNeutralButton(R.string.no, null)
				.show()
		}
	}

	private fun shareWorkout(type: WorkoutSessionType, dayKey: String) {
		lifecycleScope.launch {
			// Resolved inside the coroutine because the sharing type depends on content looked up
			// through contentRepo.
			val socialSharingType = SocialSharingTypeResolver.resolve(type, dayKey, contentRepo)
			val action = ProgressHomeFragmentDirections.actionViewSocialSharing(socialSharingType, dayKey)
			findNavController().navigate(action)
		}
	}

	private fun configureMonthPicker() {
		val binding = binding
		binding.datePicker.adapter = monthAdapter

		// Adds spacing of half the display width, 540 pixels on a 1080-pixel-wide display, to the
		// picker; the decoration is added again for each new view because each view has a fresh
		// picker.
		val size = Point()
		activity?.windowManager?.defaultDisplay?.let { display ->
			display.getSize(size)
			binding.datePicker.addItemDecoration(HorizontalSpacingDecoration(size.x / 2, 0))
		}

		// Left blank until the first currentMonth emission sets the year.
		binding.monthHeading.text = ""
		// A tapped month goes to viewModel and comes back through the currentMonth observer, which
		// selects and scrolls to it.
		monthAdapter.setOnMonthSelected { _, month -> viewModel.setMonth(month) }
	}

	private fun observeViewState() {
		val binding = binding
		// Loaded needs no view changes; a Plan state with no plan hides the rail, and the
		// container is shown in both Plan cases.
		progressHomeViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
			when (viewState) {
				is ViewState.Loaded -> {
				}
				is ViewState.Plan -> {
					viewState.plan?.let { plan ->
						val previousTitle = binding.resumePlanRailView.currentPlanTitle
						binding.resumePlanRailView.configure(
							title = plan.title,
							subtitle = plan.workoutName,
							style = plan.style,
							workouts = plan.workouts,
							listener = planRailListener,
						)
						val isPlanChanged = progressHomeViewModel.hasPlanChanged(previousTitle, plan.title)
						runIf(isPlanChanged) {
							binding.resumePlanRailView.recyclerView.layoutManager?.scrollToPosition(0)
						}
						binding.resumePlanRailView.visibility = View.VISIBLE
					} ?: run {
						binding.resumePlanRailView.visibility = View.GONE
					}
					binding.container.visibility = View.VISIBLE
				}
			}
		}
	}

	private fun observeNavEvents() {
		val binding = binding
		// Loading and Idle show and hide the overlay; the other events open a workout, a plan or
		// another destination.
		progressHomeViewModel.viewEvents.observe(viewLifecycleOwner) { event ->
			when (event) {
				NavEvent.Loading -> {
					binding.container.setLoadingOverlayVisibility(show = true)
					onLoadingShown(binding.container)
				}
				NavEvent.Idle -> {
					binding.container.setLoadingOverlayVisibility(show = false)
				}
				is NavEvent.Workout -> {
					// The format type is looked up inside the coroutine; a null type means the
					// workout is not opened, and the source is passed as an empty string.
					lifecycleScope.launch {
						val type = viewModel.getWorkoutFormatType(event.workoutKey)
						type?.let {
							WorkoutNavigator(findNavController()).navigate(
								type = it,
								dayKey = event.workoutKey,
								source = "",
							)
						}
					}
				}
				is NavEvent.OpenPlan -> {
					// Plans opened from this event are always reported with "deeplink" as their
					// origin screen.
					val navController = findNavController()
					navController.navigate(
						PlanDetailsDirections.actionPlan(
							planId = event.planKey,
							fromScreen = "deeplink",
						),
					)
				}
				is NavEvent.Other -> {
					WorkoutNavigator(findNavController()).open(event.type, event.dayKey)
				}
			}
		}
	}

  private fun configureTopLifts() {
    // Shadows the fragment's binding, so every use of binding in this function refers to the
    // top-lifts view.
    val binding = binding.topLiftsView

    fun updateBenchpress(weight: Double?) {
      binding.topLiftBenchpress.setWeightInKg(weight)
    }

    fun updateSquatLift(weight: Double?) {
      binding.topLiftSquats.setWeightInKg(weight)
    }

    fun updateDeadLift(weight: Double?) {
      binding.topLiftDeadlift.setWeightInKg(weight)
    }

    // Each unit emission is applied to all three lift views so they always show the same unit.
    userViewModel.metricUnits.observe(viewLifecycleOwner) { weightUnit ->
      binding.topLiftBenchpress.setWeightUnit(weightUnit)
      binding.topLiftSquats.setWeightUnit(weightUnit)
      binding.topLiftDeadlift.setWeightUnit(weightUnit)
    }

    // Edits the existing layout params in place, setting the bottom margin to the sum of the two
    // spacing dimensions and keeping the other three margins.
    val margins = (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    margins.setMargins(
      margins.marginStart,
      margins.topMargin,
      margins.marginEnd,
      resources.getDimensionPixelOffset(R.dimen.spacing_small) +
        resources.getDimensionPixelOffset(R.dimen.top_lifts_spacing),
    )

    progressHomeViewModel.benchpressTopLift.observe(viewLifecycleOwner) { weight ->
      updateBenchpress(weight)
    }

    progressHomeViewModel.squatTopLift.observe(viewLifecycleOwner) { weight ->
      updateSquatLift(weight)
    }

    progressHomeViewModel.deadliftTopLift.observe(viewLifecycleOwner) { weight ->
      updateDeadLift(weight)
    }

    // Checked by the delayed callbacks below to see whether any lift is still in editing mode.
    val editingViews = arrayOf(
      binding.topLiftDeadlift,
      binding.topLiftBenchpress,
      binding.topLiftSquats,
    )

    // Each view reports its new value with its own TopLift kind.
    binding.topLiftDeadlift.apply {
      setOnValueUpdated {
        progressHomeViewModel.updateTopLift(it, TopLift.Deadlift)
      }
    }

    binding.topLiftBenchpress.apply {
      setOnValueUpdated {
        progressHomeViewModel.updateTopLift(it, TopLift.Benchpress)
      }
    }

    binding.topLiftSquats.apply {
      setOnValueUpdated {
        progressHomeViewModel.updateTopLift(it, TopLift.Squat)
      }
    }

    // Taps go through onStartEditingTopLift, which decides between a confirmation dialog and
    // direct editing.
    binding.topLiftDeadlift.setOnClickListener { onStartEditingTopLift(binding.topLiftDeadlift) }
    binding.topLiftBenchpress.setOnClickListener { onStartEditingTopLift(binding.topLiftBenchpress) }
    binding.topLiftSquats.setOnClickListener { onStartEditingTopLift(binding.topLiftSquats) }

    // After a view leaves editing, the 100 ms delay gives another lift time to enter editing; the
    // message appears only when none of the three is editing and showSnack is set, so moving
    // between lifts shows it once at the end.
    binding.topLiftDeadlift.setOnEditingStateChanged { isEditing ->
      if (!isEditing) {
        Handler(Looper.getMainLooper()).postDelayed({
          val finishedEditing = !isEditingTopLift(editingViews)

          if (finishedEditing && progressHomeViewModel.showSnack) {
            showModifiedTopLiftsMessage()
          }
        }, 100)
      }
    }

    binding.topLiftBenchpress.setOnEditingStateChanged { isEditing ->
      if (!isEditing) {
        Handler(Looper.getMainLooper()).postDelayed({
          val finishedEditing = !isEditingTopLift(editingViews)

          if (finishedEditing && progressHomeViewModel.showSnack) {
            showModifiedTopLiftsMessage()
          }
        }, 100)
      }
    }

    binding.topLiftSquats.setOnEditingStateChanged { isEditing ->
      if (!isEditing) {
        Handler(Looper.getMainLooper()).postDelayed({
          val finishedEditing = !isEditingTopLift(editingViews)

          if (finishedEditing && progressHomeViewModel.showSnack) {
            showModifiedTopLiftsMessage()
          }
        }, 100)
      }
    }

    // Hides the overlay inside the top-lifts view when it is set up.
    binding.loadingOverlay.visibility = View.GONE
  }

  private fun initProgressWidget() {
    // Called from both onViewCreated and onResume, so polling is started again and the Compose
    // content replaced on every resume.
    progress66WidgetViewModel.startPolling()
    binding.progressWidget.apply {
      setContent {
        val viewState by progress66WidgetViewModel.state.collectAsState()
        // Only the Content state draws anything; every other state leaves the widget empty.
        when (viewState) {
          is ProgressWidgetViewState.Content -> {
            ProgressWidgetContent(
              viewState = viewState as ProgressWidgetViewState.Content,
              onClick = {
                progress66WidgetViewModel.onProgressWidgetClicked()
                val uri = Uri.parse("gartedor://gartedor66/progress-screen/progress")
                this.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
              },
            )
          }
          else -> {}
        }
      }
    }
  }

	private fun showWorkoutHistory(workoutKey: String) {
		// The summary uses the user's configured weight unit; a null summary means nothing opens.
		val workoutSummary = viewModel.workoutSummary(workoutKey, userViewModel.currentConfig.weightUnit)
		workoutSummary?.let {
			val navController = findNavController()
			navController.navigate(ActionViewWorkoutSummary(it))
		}
	}

  private fun onStartEditingTopLift(topLiftView: TopLiftView) {
    // If any lift is already in edit mode the tapped one starts editing directly; otherwise a
    // confirmation dialog comes first, so tapping deadlift with nothing editing shows the dialog,
    // while tapping benchpress during a deadlift edit does not.
    val isTopLiftAlreadyBeingEdited =
      with(binding.topLiftsView) {
        topLiftDeadlift.isEditing ||
          topLiftBenchpress.isEditing ||
          topLiftSquats.isEditing
      }

    if (isTopLiftAlreadyBeingEdited) {
      startEditingTopLift(topLiftView = topLiftView)
    } else {
      showTopLiftEditDialog(topLiftView = topLiftView)
    }
  }

  private fun startEditingTopLift(topLiftView: TopLiftView) {
    val binding = topLiftView.binding
    topLiftView.setEditingMode(true)
    // Focus the lift shortly after edit mode is switched on
    Handler().postDelayed({ topLiftView.focusAndShow(binding) }, 100)
  }

  private fun showTopLiftEditDialog(topLiftView: TopLiftView) {
    // Only the positive button starts editing; the neutral button just closes the dialog.
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.top_lifts_editing_dialog_title)
      .setMessage(R.string.top_lifts_editing_dialog_body)
      .setPositiveButton(R.string.ok) { _, _ -> startEditingTopLift(topLiftView = topLiftView) }
      .setNeutralButton(R.string.no, null)
      .show()
  }

  /**
   * True when at least one of the given views is in editing mode; an empty array gives false.
   */
  private fun isEditingTopLift(views: Array<TopLiftView>): Boolean {
    return views.any { it.isEditing }
  }

}
