/*
 * Runs an in-progress workout screen: three drag-sortable exercise lists (warm-up, main,
 * cool-down) inside one outer scroll view, a header with elapsed time and a rest timer, and the
 * flows that end, delete or summarise the workout. User actions from the list adapters go through
 * a single callback object into PerformWorkoutViewModel, and LiveData and Flow observers set up in
 * onViewCreated push card lists, the active card, timer state and one-shot events back into the
 * views. Each section's adapter and drag helper live in a SectionViewInfo that survives view
 * recreation, while the binding exists only between onCreateView and onDestroyView. The session id
 * is saved in onSaveInstanceState and read back in onCreate so that a recreated view model reopens
 * the same session.
 */
package com.gartedor.fitness.ui.perform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.binding.HomeScreenBinding
import app.goal.Gender
import app.ui.collapse.DragCollapseTouchHelper
import app.ui.collapse.DragMoveListener
import app.ui.collapse.CollapsingAdapter as DraggableAdapter
import app.workoutsession.SectionType
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ForceUpdateHandler
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.common.DragCollapseLayoutManager
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter
import customplan.repository.PlanRepository as CustomPlanRepository
import app.settings3.AppSettings
import app.customedit.ExercisesUseCase
import workout.session.WorkoutRepository as ContentRepository
import contentful.sync.plan.PlanRepository
import dagger.hilt.android.AndroidEntryPoint
import extensions.hideKeyboard
import extensions.hideKeyboardFrom
import extensions.setBackArrowPressAction
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.prefs.PreferencesKeyValueStore
import records.PersonalBestCounter
import repository.UserSettingRepository

/**
 * Hosts the workout session UI; Hilt injects the repositories and use cases that are handed to the
 * view model factory below.
 */
@AndroidEntryPoint
class PerformWorkoutFragment : Hilt_PerformWorkoutFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so view access is only valid between those
     * two calls.
     */
    private var _binding: HomeScreenBinding? = null

    @Inject
    lateinit var contentRepo: ContentRepository

    @Inject
    lateinit var dayLoader: WorkoutDayLoader

    @Inject
    lateinit var exercisesUseCase: ExercisesUseCase

    @Inject
    lateinit var forceUpdateHandler: ForceUpdateHandler

    @Inject
    lateinit var planRepository: PlanRepository

    @Inject
    lateinit var savedCustomProgrammeRepository: CustomPlanRepository

    @Inject
    lateinit var settingsRepository: AppSettings

    @Inject
    lateinit var userSettingRepository: UserSettingRepository

    /**
     * Wait before scrolling to a newly active card in the full workout layout, giving the focus
     * change and relayout time to settle.
     */
    private val scrollCardDelayNormal = 500L
    /**
     * Shorter wait used in the simple workout layout, where no list focus has to be cleared before
     * scrolling.
     */
    private val scrollCardDelayShort = 200L

    /**
     * Navigation arguments carry plan, day, name, type, session id and origin screen; they also
     * decide the start and end types reported in the summary.
     */
    val args: PerformWorkoutFragmentArgs by navArgs()
    /**
     * Built lazily on first access, which happens in onViewCreated, so restoreSessionId from
     * onCreate is already set and a saved session id wins over the navigation argument;
     * requireContext means it must not be first touched before the fragment is attached.
     */
    val viewModel: PerformWorkoutViewModel by viewModels {
        ViewModelFactory(UserVmArgs.PerformWorkoutArgs(
            userVm = userViewModel,
            params =
                PerformWorkoutViewModel.Params(
                    args.planId,
                    args.dayId,
                    args.name,
                    args.type,
                    restoreSessionId ?: args.sessionId,
                    PreferencesKeyValueStore(requireContext(), "perform"),
                    args.fromScreen,
                ),
            loader = dayLoader,
            savedCustomProgrammeRepository = savedCustomProgrammeRepository,
            settingsRepository = settingsRepository,
            planDataRepository = planRepository,
            exercisesUseCase = exercisesUseCase,
            forceUpdateHandler = forceUpdateHandler,
            userSettingRepository = userSettingRepository,
        ))
    }

    /**
     * One SectionViewInfo per section; allSectionViewInfo lists them in screen order so lookups by
     * adapter or section type can search all three.
     */
    private val warmUpViewInfo = SectionViewInfo(SectionType.WarmUp)
    private val mainExerciseViewInfo = SectionViewInfo(SectionType.Main)
    private val coolDownViewInfo = SectionViewInfo(SectionType.CoolDown)

    /**
     * The rest timer dialog currently shown, if any; it is replaced rather than reused once it is
     * no longer visible.
     */
    private var dlg: RestTimerDialogFragment? = null

    private val allSectionViewInfo = listOf(warmUpViewInfo, mainExerciseViewInfo, coolDownViewInfo)
    /**
     * Created in configureSounds and released only in onDestroy, so it outlives view recreation.
     */
    private var restSoundEffect: RestSoundPlayer? = null
    /**
     * Session id restored from saved state; null on a fresh start, in which case the view model
     * uses args.sessionId.
     */
    private var restoreSessionId: String? = null
    /**
     * Built once on first use and then shown again as needed: the negative button finishes with a
     * summary even though sets are open, the neutral button sends the user back to the first card
     * not yet completed.
     */
    private val earlyFinishAlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.perform_workout_set_not_started_title)
            .setMessage(R.string.perform_workout_set_not_started_body)
            .setNegativeButton(R.string.perform_workout_button_set_not_completed_dismiss) { _, _ ->
                // finish workout as is
                endWorkout(false)
            }
            .setNeutralButton(R.string.perform_workout_button_set_not_completed_ok) { _, _ ->
                // go back to the first exercise that wasn't completed
                viewModel.setFirstIncompleteCardActive()
            }
            .create()
    }

    /**
     * This screen uses its own header row instead of a collapsing app bar.
     */
    override val hasCollapsingAppBar: Boolean = false


    /**
     * Keys and stateless observer steps; the functions mirror the inline observers of
     * configureHeader and configureSounds.
     */
    companion object {
        /**
         * Bundle key for the session id written in onSaveInstanceState and read in onCreate.
         */
        const val WORKOUT_SESSION_ID = "workoutSessionId"
        /**
         * Request code matched in onActivityResult to recognise results from the exercise picker.
         */
        const val RC_ADD_EXERCISE = 200

        /**
         * The rest timer settings observer's step: the rest sound player follows the sound
         * setting.
         */
        fun onRestTimerSettingSelected(
            fragment: PerformWorkoutFragment,
            setting: PerformWorkoutViewModel.RestTimerSetting,
        ) = fragment.restSoundEffect?.onSoundSettingChanged(setting.soundEnabled, fragment.viewModel.restTimer.value)

        /** The workout duration observer's step: the header shows the elapsed time when it changes. */
        fun onTimeChanged(binding: HomeScreenBinding, durationMillis: Long) {
            // Milliseconds are cut to whole seconds before formatting, so 61999 ms becomes 61
            // seconds and the text changes only once per second.
            val time = WorkoutSummaryFormatter.timer(durationMillis / 1000)
            if (binding.durationText.text != time) binding.durationText.text = time
        }

        /** The rest timer observer's step: the header's rest button shows the time left while the timer runs. */
        fun updateTimerStatus(binding: HomeScreenBinding, status: CountdownTimerLiveData.TimerStatus) {
            // The activated state drives the button's running look, and it is set on every status
            // so it also switches off when the timer stops.
            binding.restTimerButton.isActivated = status.isRunning
            if (status.isRunning) {
                binding.restTimerButton.text = WorkoutSummaryFormatter.timer(status.timeLeft / 1000, false)
            } else {
                binding.restTimerButton.setText(R.string.perform_workout_rest_description)
            }
        }

        /** The rest timer status observer's step: the rest sound player follows the countdown. */
        fun onTimerStatusChanged(fragment: PerformWorkoutFragment, status: CountdownTimerLiveData.TimerStatus) =
            fragment.restSoundEffect?.onRestTimeStatusChanged(status)

        /** The show-rest-timer observer's step: an event not yet handled that says true starts the rest timer. */
        fun handleEvent(fragment: PerformWorkoutFragment, event: formatting.Event<Boolean>) {
            // getContentIfNotHandled consumes the event, so a second observer or a redelivery
            // after rotation does not start the timer again.
            if (event.getContentIfNotHandled() == true) fragment.startRestTimer()
        }
    }

    /**
     * Wires the header's finish, notes and rest buttons and binds the rest countdown and elapsed
     * time to their texts.
     */
    private fun configureHeader() {
        with(binding) {
            finishWorkout.setBackArrowPressAction { userRequestedWorkoutEnd() }
            notesButton.setOnClickListener { showWorkoutNotes() }
            restTimerButton.setOnClickListener { showRestTimerDlg() }
            // While running, the button shows the remaining time, e.g. 90500 ms left gives 90
            // seconds; when stopped it falls back to the plain rest label.
            viewModel.restTimer.observe(viewLifecycleOwner) {
                restTimerButton.isActivated = it.isRunning
                if (it.isRunning) {
                    restTimerButton.text = WorkoutSummaryFormatter.timer(it.timeLeft / 1000, false)
                } else {
                    restTimerButton.setText(R.string.perform_workout_rest_description)
                }
            }
            viewModel.workoutDuration.observe(viewLifecycleOwner) {
                val time = WorkoutSummaryFormatter.timer(it / 1000)
                // Comparing before assigning skips needless text updates when the duration ticks
                // within the same second.
                if (durationText.text != time) durationText.text = time
            }
        }
    }

    /**
     * Sets up the three lists, their adapters and drag helpers, then subscribes to the view model
     * streams that fill them and react to card focus, alerts and timer events.
     */
    private fun configureList() {
        with(binding) {
            mainList.alpha = 0f // set list not visible from the start
            // configure lists
            val showCount = { type: SectionType, from: Int, to: Int -> viewModel.moveExercise(type, from, to) }
            // The inner lists never scroll themselves; any offset they request is forwarded to the
            // outer scroll view, which keeps all sections in one continuous scroll.
            listOf(warmUpList, mainList, coolDownList).forEach {
                (it.layoutManager as DragCollapseLayoutManager).apply {
                    scrollable = false
                    onOffsetChanged = { dy -> scrollView.scrollBy(0, dy) }
                }
            }
            warmUpViewInfo.configAdapter(
                listView = warmUpList,
                mediaGender = userSettingRepository.getUserGender(),
                allowWorkoutModifications = viewModel.allowWorkoutModifications,
                callBack = adapterCallback,
                moveExercise = showCount,
            )
            mainExerciseViewInfo.configAdapter(
                listView = mainList,
                mediaGender = userSettingRepository.getUserGender(),
                allowWorkoutModifications = viewModel.allowWorkoutModifications,
                callBack = adapterCallback,
                moveExercise = showCount,
            )
            coolDownViewInfo.configAdapter(
                listView = coolDownList,
                mediaGender = userSettingRepository.getUserGender(),
                allowWorkoutModifications = viewModel.allowWorkoutModifications,
                callBack = adapterCallback,
                moveExercise = showCount,
            )

            // setup observers
            viewModel.activeCardId.observe(viewLifecycleOwner, this@PerformWorkoutFragment::scrollToCardId)
            // A one-shot event carrying a card id; the card is looked up with its section, and if
            // it is not found no dialog appears.
            viewModel.showAlertEvent.observe(viewLifecycleOwner) {
                val id = it.getContentIfNotHandled() ?: return@observe
                viewModel.getSectionByCardId(id)?.let {
                    AlertDialog
                        .Builder(requireContext())
                        .setTitle(R.string.perform_workout_set_not_started_title)
                        .setMessage(R.string.perform_workout_set_not_started_body)
                        .setNegativeButton(
                            R.string.perform_workout_button_set_not_completed_dismiss
                        ) { _, _ ->
                            viewModel.setActiveCard(it.second, true)
                        }.setNeutralButton(
                            R.string.perform_workout_button_set_not_completed_ok
                        ) { _, _ ->
                            viewModel.skipCard(it.second)
                        }.show()
                }
            }
            // When the cool-down is finished the page scrolls to its bottom, where the finish
            // controls are.
            viewModel.coolDownFinish.observe(viewLifecycleOwner) {
                if (it.getContentIfNotHandled() == true) {
                    scrollToEnd()
                }
            }
            // Only the first emission of the main section decides between load failure and
            // success; later emissions, empty or not, just refresh the list.
            var firstLoad = true
            viewModel.warmUpSection.cards.observe(viewLifecycleOwner) { exercises ->
                warmUpViewInfo.adapter.setExercises(exercises, viewModel.isSimpleWorkout)
            }
            viewModel.workoutSection.cards
                .observe(viewLifecycleOwner) { exercises ->
                    if (firstLoad && exercises.isEmpty()) {
                        // An empty main section on first load means the workout could not be
                        // loaded, so the screen closes.
                        onFailedToLoadWorkout()
                    } else {
                        mainExerciseViewInfo.adapter.setExercises(exercises, viewModel.isSimpleWorkout)
                        if (firstLoad) {
                            firstLoad = false
                            // Runs once, after the first non-empty main list has been handed to
                            // the adapter.
                            onWorkoutLoaded()
                        }
                    }
                }
            viewModel.coolDownSection.cards.observe(viewLifecycleOwner) { exercises ->
                coolDownViewInfo.adapter.setExercises(exercises, viewModel.isSimpleWorkout)
            }
            viewModel.showRestTimer.observe(viewLifecycleOwner) { showRestTimer ->
                if (showRestTimer.getContentIfNotHandled() == true) {
                    startRestTimer()
                }
            }
        }
    }

    /**
     * Returns early if detached; the player is created only once per fragment instance, while the
     * observers are re-registered for every new view.
     */
    private fun configureSounds() {
        val context = context ?: return
        if (restSoundEffect == null) restSoundEffect = RestSoundPlayer(context)
        viewModel.restTimerSettings.observe(viewLifecycleOwner) {
            restSoundEffect?.onSoundSettingChanged(it.soundEnabled, viewModel.restTimer.value)
        }
        viewModel.restTimer.timerState.observe(viewLifecycleOwner) {
            restSoundEffect?.onRestTimeStatusChanged(it)
        }
    }

    /**
     * Called from onResume; paired with clearStayWake in onPause so the flag only holds while this
     * screen is in front.
     */
    private fun configureStayAwake() {
        if (settingsRepository.isKeepScreenAwake()) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun configureTimeout() {
        // The timeout observer is tied to the fragment lifecycle, not the view's; when the workout
        // times out it is ended with a summary.
        viewModel.addWorkoutTimeoutObserver(lifecycle)
        viewModel.workoutTimedOut.observe(viewLifecycleOwner) {
            endWorkout(false)
        }
    }

    /**
     * Used when there is nothing to save; the force-update screen is started first when needed,
     * then the session is deleted and the screen is left.
     */
    private fun deleteWorkoutAndDismiss() {
        if (viewModel.forceUpdateNeeded) {
            showForceUpdate()
        }
        viewModel.deleteWorkout()
        findNavController().navigateUp()
    }

    private fun editWorkoutNotes(stepId: String) {
        hideKeyboard()
        AddNotesDialogFragment
            .newInstance(viewModel.workoutSessionId, stepId)
            .show(childFragmentManager, null)
    }

    /**
     * isFinishing makes this run once, even if the early-finish dialog, the timeout and the back
     * button all request an end.
     */
    private fun endWorkout(quickExit: Boolean) {
        if (viewModel.isFinishing) return
        viewModel.isFinishing = true
        viewModel.finishWorkout()
        if (quickExit) {
            if (viewModel.forceUpdateNeeded) {
                showForceUpdate()
            }
            findNavController().navigateUp()
        } else {
            // The summary navigation waits until the fragment is resumed, so an end triggered
            // while the app is in the background navigates only after the user returns.
            lifecycleScope.launchWhenResumed {
                showWorkoutSummary()
            }
        }
    }

    /**
     * Throws when used outside the view lifetime, which is why scrollToPosition checks _binding
     * first.
     */
    private val binding get() = _binding!!

    /**
     * Maps a section to its RecyclerView; used for drag auto-scroll targets and for finding view
     * holders.
     */
    private fun listForSection(sectionType: SectionType) =
        with(binding) {
            when (sectionType) {
                SectionType.WarmUp -> warmUpList
                SectionType.Main -> mainList
                SectionType.CoolDown -> coolDownList
            }
        }
    private fun onFailedToLoadWorkout() {
        findNavController().navigateUp()
    }

    /**
     * Fades the main list in with a delayed transition, switches to the drag-and-drop animator,
     * and passes workout-wide settings to every section adapter.
     */
    private fun onWorkoutLoaded() {
        with(binding) {
            TransitionManager.beginDelayedTransition(mainList, null)
            mainList.alpha = 1f // set list visible from now on
            mainList.itemAnimator = DragDropAnimator()
        }
        allSectionViewInfo.forEach { it.adapter.apply { allowAddSets = viewModel.allowWorkoutModifications
            workoutName = viewModel.workoutName
        }
        }

        // After a short delay for the lists to lay out, a finished warm-up moves focus straight to
        // the first incomplete card.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            if (viewModel.isWarmUpComplete) {
                viewModel.setFirstIncompleteCardActive()
            }
        }
    }

    /**
     * Shown when the workout has no exercises left: the negative button deletes the session and
     * leaves, the neutral button only closes the dialog.
     */
    private fun showDeletingAllExercisesAlertConfirmation() {
        val context = context ?: return
        AlertDialog
            .Builder(context)
            .setTitle(R.string.perform_workout_delete_workout_title)
            .setMessage(R.string.perform_workout_delete_workout_body)
            .setNegativeButton(R.string.perform_workout_button_set_not_completed_dismiss) { _, _ ->
                deleteWorkoutAndDismiss()
            }.setNeutralButton(R.string.perform_workout_button_set_not_completed_ok, null)
            .show()
    }

    /**
     * Opens the explanation player for one exercise group, starting at the step that was tapped.
     */
    private fun showExerciseExplanations(
        group: ExerciseGroup,
        initialExerciseStepId: String,
    ) {
        val meta =
            ExplanationPlaylist.AnalyticsMeta(
                "In Workout",
                args.planId ?: "",
                viewModel.planName,
                viewModel.planAuthor,
                viewModel.workoutName,
                false,
            )
        // Nothing happens if no explanations can be built for the group.
        val explanations =
            ExerciseExplanation.buildExplanations(listOf(group), userSettingRepository.getUserGender(), resources) ?: return
        val playlist =
            ExplanationPlaylist(
                resources.getString(R.string.perform_workout_explanations_title),
                true,
                explanations,
                meta,
            )
        // indexOfFirst yields -1 when no explanation has the tapped step id, and that value is
        // passed on as the start index.
        val initialIndex = playlist.exercises.indexOfFirst { it.stepId == initialExerciseStepId }
        findNavController().navigate(
            PerformWorkoutFragmentDirections.actionShowExplanations(playlist, initialIndex),
        )
    }

    /**
     * Reacts to the active card changing; null means no card is active, which only hides the
     * keyboard after a short pause.
     */
    private fun scrollToCardId(id: String?) {
        val binding = binding
        with(binding) {
            if (id == null) {
                // give the UI time to rearrange before hiding the keyboard.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    hideKeyboard()
                }
            }
            id ?: return
            // The card must belong to a section and that section's SectionViewInfo must exist,
            // else nothing scrolls.
            val section = viewModel.getSectionByCardId(id) ?: return
            val sectionViewInfo = allSectionViewInfo.firstOrNull { it.sectionType == section.first } ?: return
            // The position is read now, before the delay, so it refers to the adapter contents at
            // the time the card became active.
            val adapterPosition = sectionViewInfo.adapter.positionForCard(section.second)

            lifecycleScope.launch(Dispatchers.Main) {
                if (!viewModel.isSimpleWorkout) {
                    // In the full layout the containing view drops focus first so a focused input
                    // does not pull the scroll position back.
                    val listView =
                        when (sectionViewInfo.sectionType) {
                            SectionType.WarmUp -> warmUpList
                            SectionType.Main -> mainWorkoutContainer
                            SectionType.CoolDown -> coolDownContainer
                        }
                    listView.clearFocus()
                    delay(scrollCardDelayNormal)
                } else {
                    // is simple workout, just use shorter delay.
                    delay(scrollCardDelayShort)
                }
                // scroll
                scrollToPosition(adapterPosition, sectionViewInfo)
            }
        }
    }

    /**
     * Hides the keyboard from the cool-down list, then scrolls to the content's bottom; e.g.
     * height 3000 and scrollY 1200 give a scroll of 1800 down, and the horizontal part returns
     * scrollX to 0.
     */
    private fun scrollToEnd() {
        val binding = binding
        lifecycleScope.launch(Dispatchers.Main) {
            context?.let {
                it.hideKeyboardFrom(binding.coolDownList)
            }

            // scroll to the bottom of the list
            with(binding.scrollView) { smoothScrollBy(-scrollX, (binding.scrollContent.height - scrollY)) }
        }
    }

    /**
     * The single callback shared by all three adapters; it turns card actions into view model
     * calls and handles drag start and end for whichever section is dragging.
     */
    private val adapterCallback =
        object : PerformWorkoutExerciseAdapter.Callback {
            override fun onAction(card: ExerciseCard) {
                // Cards with simple input toggle between complete and incomplete on tap; any other
                // card becomes the active card.
                if (card.simpleInput) {
                    viewModel.setCardComplete(card, !card.isComplete)
                } else {
                    viewModel.setActiveCard(card)
                }
            }

            override fun onSkip(card: ExerciseCard) {
                viewModel.skipCard(card)
            }

            override fun onAddExercise() {
                showExercisePicker()
            }

            override fun onWarmUp() {
                // The view model and the warm-up adapter both get the new state so the header row
                // updates without waiting for a card emission.
                val toggle = !viewModel.isWarmUpComplete
                viewModel.setWarmUpComplete(toggle)
                warmUpViewInfo.adapter.isWarmUpComplete = toggle
            }

            override fun onWarmUpRequestToBeActive() {
                viewModel.clearActiveCard()
            }

            override fun onRemoveSet(card: ExerciseCard) {
                viewModel.removeSetFrom(card)
            }

            override fun onAppendSet(card: ExerciseCard) {
                viewModel.appendSetTo(card)
            }

            override fun onDelete(card: ExerciseCard) {
                viewModel.deleteCard(card)
            }

            override fun onChangeSet(
                set: ExerciseSet,
                card: ExerciseCard,
            ) {
                viewModel.moveToSet(card, set)
            }

            override fun onFinishWorkout() {
                userRequestedWorkoutEnd()
            }

            override fun onAddNote(card: ExerciseCard) {
                editWorkoutNotes(card.currentStep.id)
            }

            override fun onChangeWorkoutType(simple: Boolean) {
                viewModel.setSimpleWorkout(simple)
                if (simple) {
                    hideKeyboard() // hide the keyboard when switching to the simple workout.
                }
            }

            override fun onPlayVideo(
                step: ExerciseStep,
                card: ExerciseCard,
            ) {
                showExerciseExplanations(card.group, step.stepId)
            }

            override fun onCardRequestToBeActive(card: ExerciseCard, position: Int) {
                // (re-)activate
                viewModel.setActiveCard(card)
            }

            override fun onSubmitResult(
                result: ExerciseResult,
                card: ExerciseCard,
                isUserSubmit: Boolean,
            ) {
                viewModel.submitResult(card, result, isUserSubmit)
            }

            override fun onStartDragging(
                viewHolder: RecyclerView.ViewHolder,
                collapsingAdapter: DraggableAdapter,
            ) {
                with(binding) {
                    // The section is identified by its adapter instance; a drag from an adapter
                    // not in the list is ignored.
                    val viewInfo = allSectionViewInfo.firstOrNull { it.adapter == collapsingAdapter } ?: return
                    // hide the other sections until the drag ends.
                    when (viewInfo.sectionType) {
                        SectionType.WarmUp -> {
                            mainWorkoutContainer.isInvisible = true
                            coolDownContainer.isInvisible = true
                        }
                        SectionType.Main -> {
                            warmUpList.isInvisible = true
                            coolDownContainer.isInvisible = true
                        }
                        SectionType.CoolDown -> {
                            warmUpList.isInvisible = true
                            mainWorkoutContainer.isInvisible = true
                        }
                    }

                    // The drag is started by that section's own helper, which moves rows and
                    // reports moves through moveListener.
                    viewInfo.helper?.startDrag(viewHolder)

                    // While dragging, the outer scroll view auto-scrolls with the dragged list as
                    // its target, since the lists themselves cannot scroll.
                    scrollView.apply {
                        autoScrollEnabled = true
                        scrollTarget = listForSection(viewInfo.sectionType)
                    }
                }
            }

            // Undoes onStartDragging: every section is visible again and auto-scroll is off.
            override fun endOfDragging() {
                with(binding) {
                    // show all sections again
                    warmUpList.isInvisible = false
                    coolDownContainer.isInvisible = false
                    mainWorkoutContainer.isInvisible = false

                    scrollView.apply {
                        autoScrollEnabled = false
                        scrollTarget = null
                    }
                }
            }
        }

    /**
     * Checks in order: no exercises asks before deleting, an empty workout is deleted at once,
     * open sets raise the early-finish dialog, and only a fully completed workout ends straight
     * away.
     */
    private fun userRequestedWorkoutEnd() {
        if (viewModel.hasNoExercises) {
            showDeletingAllExercisesAlertConfirmation()
        } else if (viewModel.isEmptyWorkout) {
            // empty workout, just delete.
            deleteWorkoutAndDismiss()
        } else if (!viewModel.allExercisesCompleted) {
            earlyFinishAlertDialog.show()
        } else {
            endWorkout(false)
        }
    }

    /**
     * Scrolls the outer view so the card at pos in the given section sits at the top; returns if
     * the view is gone or the row is not laid out yet.
     */
    private fun scrollToPosition(
        pos: Int,
        sectionViewInfo: SectionViewInfo,
    ) {
        if (!isAdded || _binding == null) return
        with(binding) {
            val listView = listForSection(sectionViewInfo.sectionType)
            val viewHolder =
                listView.findViewHolderForAdapterPosition(pos) as? PerformWorkoutExerciseAdapter.ExerciseViewHolder
                    ?: return

            lifecycleScope.launch(Dispatchers.Main) {
                // the fragment may have been detached in the meantime
                if (isAdded) {
                    viewHolder.binding.exerciseCard.requestFocusIfActive()
                    val listViewPosition: Int =
                        when (sectionViewInfo.sectionType) {
                            SectionType.WarmUp -> listView.top
                            SectionType.Main -> mainWorkoutContainer.top
                            SectionType.CoolDown -> coolDownContainer.top
                        }
                    // Adds up the card's offset in the scroll content; e.g. for Main, container
                    // top 800, list top 40, item top 300, padding 8 and margin 12 give 1160, and
                    // with scrollY 600 the view scrolls down 560.
                    val scrollTo = (listViewPosition + listView.top + viewHolder.itemView.top + viewHolder.itemView.paddingTop + ((viewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                    scrollView.smoothScrollBy(-scrollView.scrollX, (scrollTo - scrollView.scrollY))
                }
            }
        }
    }

    /**
     * Opens the force-update screen and finishes the host activity, so the user cannot return to
     * this workout.
     */
    private fun showForceUpdate() {
        requireActivity().startActivity(Intent(requireContext(), ForceUpdateActivity::class.java))
        requireActivity().finish()
    }

    /**
     * The picker's result comes back in onActivityResult under RC_ADD_EXERCISE.
     */
    private fun showExercisePicker() {
        val context = context ?: return
        startActivityForResult(
            ExercisePickerActivity.createIntent(ExercisePickerActivity.Mode.Normal, bodyArea = null, context = context),
            RC_ADD_EXERCISE,
        )
    }

    private fun showRestTimerDlg() {
        // A fresh dialog is made unless one is already on screen, and it is shown only when not
        // visible, so repeated taps never stack dialogs.
        if (dlg?.isVisible != true) dlg = RestTimerDialogFragment()
        hideKeyboard()
        dlg?.takeIf { !it.isVisible }?.show(childFragmentManager, null)
    }

    private fun showWorkoutNotes() {
        hideKeyboard()
        // Session tracking is turned on in analytics before the notes dialog for the whole workout
        // opens.
        viewModel.analytics.setSessionTracking(true)
        AddNotesDialogFragment
            .newInstance(viewModel.workoutSessionId)
            .show(childFragmentManager, null)
    }

    /**
     * Builds the summary, counts exercises with personal bests and navigates to the finished
     * screen with the start and end types derived from args.type.
     */
    private fun showWorkoutSummary() {
        val summary = viewModel.createWorkoutSummary()

        val exercisesWithPbs = PersonalBestCounter.countExercisesWithPbs(summary.exercises)
        findNavController().navigate(
            PerformWorkoutFragmentDirections.actionWorkoutFinished(
                summary,
                exercisesWithPbs,
                isSimpleWorkout = viewModel.isSimpleWorkout,
                workoutStart = viewModel.getWorkOutStartType(args.type),
                workoutEndType = viewModel.getWorkOutEndType(args.type),
            ),
        )
    }

    /**
     * Any open dialog is closed and dropped so showRestTimerDlg creates a new one; the timer is
     * reset before resume so each rest starts from the full duration.
     */
    private fun startRestTimer() {
        this.dlg?.dismiss()
        this.dlg = null
        viewModel.restTimer.reset()
        viewModel.restTimer.resume()
        showRestTimerDlg()
    }

    /**
     * Only accepts a successful picker result with data; a missing id list is ignored, and other
     * request codes go to the superclass.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when (requestCode) {
            RC_ADD_EXERCISE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val isPartOfGroup = data.getBooleanExtra("isPartOfGroup", false)
                    val exerciseIds = data.getStringArrayListExtra("exerciseIds")
                    exerciseIds?.let {
                        viewModel.addExercises(it, isPartOfGroup)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // back navigation asks the user to end the running workout.
        requireActivity().apply {
            // Registered with the fragment as lifecycle owner, so back presses reach this callback
            // only while the fragment is at least started and the callback goes away with it.
            onBackPressedDispatcher.addCallback(this@PerformWorkoutFragment) {
                userRequestedWorkoutEnd()
            }
        }

        // Read here, before the view model is first accessed, so the restored session id feeds its
        // params.
        restoreSessionId = savedInstanceState?.getString(WORKOUT_SESSION_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HomeScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Detaching the adapters lets the old views be released; each section gets a new drag helper
     * so the next configAdapter attaches an unused one to the new list.
     */
    override fun onDestroyView() {
        binding.warmUpList.adapter = null
        binding.mainList.adapter = null
        binding.coolDownList.adapter = null
        warmUpViewInfo.helper = DragCollapseTouchHelper()
        mainExerciseViewInfo.helper = DragCollapseTouchHelper()
        coolDownViewInfo.helper = DragCollapseTouchHelper()
        super.onDestroyView()
        // Cleared after super so the superclass's view teardown can still run before the binding
        // is gone.
        _binding = null
    }

    override fun onDestroy() {
        restSoundEffect?.release()
        super.onDestroy()
    }

    /**
     * Screen-on is dropped and the rest dialog closed whenever the screen leaves the foreground;
     * onResume restores screen-on from settings.
     */
    override fun onPause() {
        super.onPause()
        clearStayWake()
        dlg?.dismiss()
        dlg = null
    }

    private fun clearStayWake() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        configureStayAwake()
    }

    /**
     * Holds one section's type, adapter and drag helper across view recreation; configAdapter must
     * run before adapter is read, which configureList does before registering observers.
     */
    class SectionViewInfo(
        val sectionType: SectionType,
    ) {
        var helper: DragCollapseTouchHelper? = DragCollapseTouchHelper()
        lateinit var adapter: PerformWorkoutExerciseAdapter

        fun configAdapter(
            listView: RecyclerView,
            mediaGender: Gender,
            allowWorkoutModifications: Boolean,
            callBack: PerformWorkoutExerciseAdapter.Callback,
            moveExercise: (SectionType, Int, Int) -> Unit,
        ) {
            val isWarmUp = sectionType == SectionType.WarmUp
            val isCoolDown = sectionType == SectionType.CoolDown
            // Only the warm-up adapter shows the header and only the cool-down adapter shows the
            // footer, so each appears once across the page.
            adapter =
                PerformWorkoutExerciseAdapter(
                    mediaGender,
                    allowWorkoutModifications,
                    isShowHeader = isWarmUp,
                    isShowFooter = isCoolDown,
                )
            listView.adapter = adapter
            // Nested scrolling is off so the outer scroll view alone handles flings.
            listView.isNestedScrollingEnabled = false
            helper?.attachToRecyclerView(listView)
            // Moves reported by the helper get this section's type before reaching the shared move
            // lambda.
            helper?.moveListener = object : DragMoveListener { override fun move(from: Int, to: Int) = moveExercise(sectionType, from, to) }
            adapter.callback = callBack
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the session id so onCreate can restore it after process death or recreation.
        outState.putString(WORKOUT_SESSION_ID, viewModel.workoutSessionId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // show progress during loading
        viewModel.isWorkoutSessionInitialized.onEach { isWorkoutSessionInitialized ->
            with(binding.progressBar) {
                if (isWorkoutSessionInitialized) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Lists come first so adapters exist before the header, sound and timeout observers start
        // delivering data.
        configureList()
        configureHeader()
        configureSounds()
        configureTimeout()
    }
}
