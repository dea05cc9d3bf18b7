/*
 * Runs a workout session screen. It loads the check-list and tracking data in parallel, decides
 * whether the stored session has expired, publishes a Content state and rebuilds the shared
 * next-exercise and next-set lookups. It also drives the rest timer. Sheet actions update
 * restTimerState at once and persist through the rest-timer repository.
 * startAndObserveCountdownTimer collects the stored timer into countdownFlow, schedules a sound
 * just before the end and calls onRestTimeFinished at zero. One-off events go out through
 * _viewEvents and emitEvent, and the finish, cancel and complete paths report the workout before
 * clearing stored progress.
 */
package com.gartedor.train.viewmodels

import train.resttimer.RestTimerConfigState
import train.resttimer.RestTimerState
import app.workouttype.TrainWorkoutTypeRepository
import app.workouttype.WorkoutTypeRepository
import restsound.RestTimerSoundPool
import app.train.SettingsHelperImpl
import app.train.WorkoutAnalyticsTracker
import workoutscreen.ScreenState
import workoutscreen.SessionAction
import com.gartedor.train.states.TrainState
import com.gartedor.train.states.WorkoutSessionStatus
import app.train.usecases.ReportWorkoutUseCase
import app.train.usecases.RestTimerUseCase
import app.train.usecases.TimerUseCase
import app.train.usecases.TrainExercisesUseCase
import app.train.usecases.WorkoutPropertiesUseCase
import app.workout.session2.FeatureToggles
import app.workout.session2.WorkoutAbandonmentObserver
import app.workout.session2.CompleteMethod
import app.train.actions.AbandonedWorkoutCallback
import app.train.actions.TrainViewModelInitCoroutine
import app.train.actions.onFinishWorkoutClickedCoroutine
import app.train.actions.onFinishWorkoutConfirmedCoroutine
import core.utils.AppContextHolder
import core.utils.StringProvider
import app.analytics.AnalyticsEventSink
import app.events3.BaseViewModel
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import oj.NextExerciseLookup
import oj.NextTrackingSetLookup
import app.workout.explanation.ExplanationAction
import app.workout.explanation.ExplanationState
import tracking.UiInteractionBaseTrackingProperties
import timer.RestTimerMode
import workout.WorkoutType
import tracking2.SetIdentifier
import tracking2.TrackingSet
import java.util.Calendar
import java.util.Date

/**
 * The screen starts in TrainState.Failed. Navigation arguments are read once from savedStateHandle
 * when the object is built, and all timer methods share countdownJob and autoCompleteJob.
 */
class TrainViewModel(
    val workoutPropertiesUseCase: WorkoutPropertiesUseCase,
    val timerUseCase: TimerUseCase,
    val restTimerUseCase: RestTimerUseCase,
    val trainExercisesUseCase: TrainExercisesUseCase,
    resourceHelper: StringProvider,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    legacySettingsHelper: SettingsHelperImpl,
    val gsRestTimerSoundPool: RestTimerSoundPool,
    savedStateHandle: SavedStateHandle,
    val reportWorkoutUseCase: ReportWorkoutUseCase,
    workoutTypeRepo: TrainWorkoutTypeRepository,
    val workoutTimeoutController: WorkoutAbandonmentObserver,
    val gsNotificationsHelper: AppContextHolder,
    val forceUpdateHandler: FeatureToggles,
) : BaseViewModel<TrainState, ExplanationState>(TrainState.Failed) {

    val resourceHelper: StringProvider = resourceHelper
    /**
     * The helper is kept under its AnalyticsEventSink supertype, so code using this property sees
     * only that type's members.
     */
    val legacyAnalyticsHelper: AnalyticsEventSink = legacyAnalyticsHelper
    val legacySettingsHelper: SettingsHelperImpl = legacySettingsHelper
    /**
     * The repository is exposed under the WorkoutTypeRepository supertype, and getWorkoutType() is
     * read through it by the load and report paths.
     */
    val workoutTypeRepo: WorkoutTypeRepository = workoutTypeRepo

    /**
     * With 5000 ms, the near-end sound is scheduled once a tick shows 6000 ms or less and plays
     * when 5000 ms remain.
     */
    val countdownThresholdMillis = 5000L
    /**
     * This is the collector started by startAndObserveCountdownTimer. isRestTimerRunning is true
     * only while this job is active.
     */
    var countdownJob: Job? = null
    /**
     * This flag keeps each countdown run to one near-end sound job. It is reset every time a
     * countdown starts.
     */
    var autoCompleteStarted = false
    /**
     * The delayed near-end sound is launched in viewModelScope rather than inside countdownJob.
     * Cancelling the countdown therefore does not cancel it, which is why skip, pause, edit and
     * onCleared cancel it themselves.
     */
    var autoCompleteJob: Job? = null
    /**
     * This is written only by setRestTimerShowingStatus.
     */
    var isAutoAdvance = false
    var isFinishRequested = false
    /**
     * If the argument is missing this falls back to an empty string, while the other string
     * arguments stay null.
     */
    val workoutId = savedStateHandle.get<String>("workoutId") ?: ""
    val planId = savedStateHandle.get<String>("planId")
    val planName = savedStateHandle.get<String>("planName")
    val workoutName = savedStateHandle.get<String>("workoutName")
    val workoutFormatType = savedStateHandle.get<String>("workoutFormatType")
    val authorName = savedStateHandle.get<String>("authorName")
    /**
     * A missing flag reads as false.
     */
    val inProgress = savedStateHandle.get<Boolean>("inProgress") ?: false
    val fromScreen = savedStateHandle.get<String>("fromScreen")

    /**
     * This is set to true in init and again after every countdown start. Nothing in this class
     * reads it or resets it.
     */
    var shouldRefresh: Boolean = false

    /**
     * This is assigned only when loadWorkoutData reaches Content. onCancelWorkoutConfirmedClicked
     * and onWorkoutCompletedClicked read it, so calling them before that load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiInteractionBaseTrackingProperties: UiInteractionBaseTrackingProperties
    var lastBootDate: Date? = null

    internal val abandonedWorkoutListener = AbandonedWorkoutCallback(this)

    internal val _workoutIdFlow = MutableStateFlow("")
    val workoutIdFlow = _workoutIdFlow.asStateFlow()

    /**
     * This holds the latest tick of the observed rest timer, and every value collected in
     * startAndObserveCountdownTimer replaces it. pauseRestTimer reads the time left from it.
     */
    private val _countdownFlow = MutableStateFlow(RestTimerState(60000L, 1.0f, 60000))
    val countdownFlow: StateFlow<RestTimerState> = _countdownFlow.asStateFlow()

    /**
     * This shared flow has no replay. A value emitted while nobody collects is dropped, not held
     * for a later collector.
     */
    internal val _viewEvents = MutableSharedFlow<ExplanationAction>()

    private val _tooltipState = MutableStateFlow<ScreenState>(ScreenState.Idle)
    /**
     * This exposes the same mutable flow as the private field, so code outside the class can also
     * write the tooltip state.
     */
    val tooltipState: MutableStateFlow<ScreenState> = _tooltipState

    private val _restTimerState = MutableStateFlow(RestTimerConfigState.Default)
    /**
     * This is the same mutable flow as _restTimerState, so writers outside this class share the
     * state the sheet handlers change.
     */
    val restTimerState: MutableStateFlow<RestTimerConfigState> = _restTimerState

    private val _trackingViewEnabledFlow = MutableStateFlow(false)
    val trackingViewEnabledFlow = _trackingViewEnabledFlow.asStateFlow()

    private val _workoutViewState = MutableStateFlow<SessionAction>(SessionAction.Stop)
    val workoutViewState: MutableStateFlow<SessionAction> = _workoutViewState

    var pendingJob: Job? = null

    /**
     * The tracking toggle and the mute flag are set synchronously. The data load runs later in a
     * launched coroutine.
     */
    init {
        _trackingViewEnabledFlow.value = workoutPropertiesUseCase.featureToggles.isTrackingViewEnabled()
        // The pool's mute flag follows the stored sound setting, so play calls stay silent while
        // sound is switched off.
        gsRestTimerSoundPool.isMuted = !legacySettingsHelper.settingsRepository.isRestTimerSoundEnabled()
        // The unit name is read here, before the launch, and handed to the init coroutine.
        val unitSystem = legacySettingsHelper.getWeightUnitName()
        viewModelScope.launch {
            TrainViewModelInitCoroutine(this@TrainViewModel, unitSystem).invoke()
        }
        shouldRefresh = true
    }

    /**
     * This walks every tracked set in every section, round group and round. If the tracking data
     * or its sections are null it returns true, because there is nothing to check. A single
     * incomplete set makes the result false; for example, sets [done, not done] give false.
     */
    suspend fun areAllSetsCompleted(): Boolean {
        var allCompleted = true
        val trackingData = trainExercisesUseCase.getTrackingWorkoutData()
        if (trackingData != null) {
            val sections = trackingData.first
            if (sections != null) {
                for (section in sections) {
                    for (group in section.rounds) {
                        for (round in group.setGroups) {
                            for (set in round.sets) {
                                if (!set.isComplete) {
                                    allCompleted = false
                                }
                            }
                        }
                    }
                }
            }
        }
        return allCompleted
    }

    /**
     * The four reads are started together in viewModelScope, and the workout type is read while
     * they run. Each result is awaited before any state is set.
     */
    internal suspend fun loadWorkoutData(unitSystem: String) {
        val workoutDeferred = viewModelScope.async { trainExercisesUseCase.getNonTrackingWorkoutData() }
        val trackingDeferred = viewModelScope.async { trainExercisesUseCase.getTrackingWorkoutData() }
        val restTimerDeferred = viewModelScope.async { restTimerUseCase.getRestTimerConfigurationData() }
        val navigationDeferred = viewModelScope.async { workoutPropertiesUseCase.trainWorkoutInProgressPropertiesRepository.getBottomSheetState() }
        val isTracked = workoutTypeRepo.getWorkoutType() == WorkoutType.Tracked
        val workoutData = workoutDeferred.await()
        val trackingData = trackingDeferred.await()
        val restTimerConfig = restTimerDeferred.await()
        val pendingNavigation = navigationDeferred.await()

        // When either the workout or the tracking data is missing, the screen is shown as Empty.
        if (workoutData == null || trackingData == null) {
            setState(TrainState.Empty)
            return
        }

        // These tracking properties feed every later reportFinishWorkout call.
        uiInteractionBaseTrackingProperties = workoutData!!.second
        val sections = workoutData.first
        val trackingSections = trackingData!!.first

        // A reboot since the stored boot time, or too long without activity, expires the session
        val controller = workoutTimeoutController
        // The stored boot time is parsed from a string. A missing or non-numeric value gives null.
        val storedBootDate = controller.storage.getStringValue("lastBootTime")?.toLongOrNull()?.let { Date(it) }
        val sessionStatus = run {
            // The current boot moment is the wall clock minus the time elapsed since boot. If now
            // is 1,000,000 and elapsed is 100,000, the boot was at 900,000. A stored 800,000 then
            // counts as rebooted, as does no stored value at all.
            val deviceRebooted = storedBootDate == null ||
                Calendar.getInstance().timeInMillis - SystemClock.elapsedRealtime() >
                controller.storage.getStringValue("lastBootTime")?.toLongOrNull()?.let { Date(it) }!!.time
            // A reboot expires the session only when the boot came after the last recorded
            // activity. In that case the new boot time is written and committed before Expired is
            // returned.
            if (deviceRebooted &&
                Calendar.getInstance().timeInMillis - SystemClock.elapsedRealtime() > controller.lastActivityTime
            ) {
                val bootTime = (Calendar.getInstance().timeInMillis - SystemClock.elapsedRealtime()).toString()
                val preferences = controller.storage
                preferences.putString(bootTime, "lastBootTime")
                preferences.commit()
                return@run WorkoutSessionStatus.Expired
            }
            controller.lastActivityTime.takeIf { it > 0 }?.let { Date(it) }.toString()
            val lastActiveDate = controller.lastActivityTime.takeIf { it > 0 }?.let { Date(it) }
            // The session is Active when no activity was recorded (a time of 0 or less) or when
            // less than 1,800,000 ms (30 minutes) has passed since it. For example, 20 minutes
            // gives Active and 31 minutes gives Expired.
            if (lastActiveDate == null || Date().time - lastActiveDate.time < 1800000L) {
                WorkoutSessionStatus.Active
            } else {
                WorkoutSessionStatus.Expired
            }
        }

        // Content is published before the next-item lookups below are rebuilt.
        setState(TrainState.Content(isTracked, sections, trackingSections, sessionStatus, unitSystem))

        // Map every exercise to the one that follows it
        val exercises = NextExerciseLookup.exercises
        exercises.clear()
        val nextExercises = NextExerciseLookup.nextExercises
        nextExercises.clear()
        for (section in sections) {
            for (group in section.rounds) {
                for (round in group.setGroups) {
                    for (exercise in round.sets) {
                        exercises.add(exercise)
                    }
                }
            }
        }
        exercises.forEachIndexed { index, exercise ->
            nextExercises.put(exercise, exercises.getOrNull(index + 1))
        }

        // Map every tracked set to the next set; with several rounds that is the same set of the next round
        for (section in trackingSections) {
            for (group in section.rounds) {
                val sets = ArrayList<TrackingSet>()
                // With one round, each set maps to the next in the flattened order. With several
                // rounds it skips ahead by the last round's size. For example, three rounds of [a,
                // b] flatten to [a1, b1, a2, b2, a3, b3], giving a1→a2, b1→b2 and a3→null.
                val hasMultipleRounds = group.setGroups.size > 1
                val rounds = group.setGroups
                for (round in rounds) {
                    for (set in round.sets) {
                        sets.add(set)
                    }
                }
                // A group with no rounds fails here with IllegalArgumentException, before
                // rounds.last() is reached.
                require(rounds.isNotEmpty())
                val lastRoundSize = rounds.last().sets.size
                sets.forEachIndexed { index, set ->
                    val nextSets = NextTrackingSetLookup.nextSets
                    if (!hasMultipleRounds) {
                        nextSets.put(set, sets.getOrNull(index + 1))
                    } else {
                        nextSets.put(set, sets.getOrNull(index + lastRoundSize))
                    }
                }
            }
        }

        // The loaded config takes the stored sound and vibration switches before it is shown.
        _restTimerState.value = withAlertSettings(restTimerConfig)
        val tooltip = _tooltipState
        // A timer still running from earlier brings up the intro tooltip and resumes the
        // countdown. If the bottom sheet was left open on RestTimer, the first event is
        // OpenRestTimer instead of ShowRestTimer.
        if (restTimerConfig.isTimerRunning) {
            tooltip.value = ScreenState.RestTimerIntro()
            if (pendingNavigation.isOpen && pendingNavigation.state == "RestTimer") {
                startAndObserveCountdownTimer(ExplanationAction.OpenRestTimer())
                return
            }
            startAndObserveCountdownTimer(ExplanationAction.ShowRestTimer())
        } else if (pendingNavigation.isOpen && pendingNavigation.state == "WorkoutSettings") {
            tooltip.value = ScreenState.WorkoutSettings
        }
    }

    /**
     * Both the in-progress workout and its stored exercises are cleared. onWorkoutCompletedClicked
     * calls this after reporting.
     */
    suspend fun clearUpWorkout() {
        trainExercisesUseCase.trainWorkoutInProgressRepository.cleanWorkoutInProgress()
        trainExercisesUseCase.trainWorkoutInProgressRepository.clearExercises()
    }

    fun isRestTimerRunning(): Boolean = countdownJob?.isActive ?: false

    /** The workout's result in tracking mode, with the sets ticked so far (read from the store); abandoning marks it abandoned. */
    suspend fun getTrackingModeResult(completeMethod: CompleteMethod): app.train2.TrainWorkoutResult? {
        // This returns null when no tracking data is stored.
        val sections = trainExercisesUseCase.getTrackingWorkoutData()?.first ?: return null
        val lastActive = workoutTimeoutController.lastActivityTime.takeIf { it > 0 }?.let { Date(it) }
        return workoutPropertiesUseCase.generateTrainWorkoutResultForTrackingMode(sections, true, lastActive)
            ?.copy(isAbandoned = completeMethod == CompleteMethod.Abandoned)
    }

    /** The workout's result in check-list mode, with the sets ticked so far (read from the store); abandoning marks it abandoned. */
    suspend fun getCheckListModeResult(completeMethod: CompleteMethod): app.train2.TrainWorkoutResult? {
        val sections = trainExercisesUseCase.getNonTrackingWorkoutData()?.first ?: return null
        val lastActive = workoutTimeoutController.lastActivityTime.takeIf { it > 0 }?.let { Date(it) }
        return workoutPropertiesUseCase.generateTrainWorkoutResultForCheckListMode(sections, false, lastActive)
            ?.copy(isAbandoned = completeMethod == CompleteMethod.Abandoned)
    }

    /**
     * The report is sent first, while sessionId and the completion counts are still readable. Only
     * then are the in-progress workout and the session keys removed and committed, and
     * WorkoutCancelled is emitted last.
     */
    suspend fun onCancelWorkoutConfirmedClicked() {
        reportWorkoutUseCase.reportFinishWorkout(
            workoutId,
            planName,
            CompleteMethod.Cancel,
            uiInteractionBaseTrackingProperties,
            workoutTimeoutController.sessionId,
            workoutTypeRepo.getWorkoutType().value,
            trainExercisesUseCase.getExerciseCompleteCount(),
            trainExercisesUseCase.getExerciseTotalCount(),
        )
        trainExercisesUseCase.trainWorkoutInProgressRepository.cleanWorkoutInProgress()
        val preferences = workoutTimeoutController.storage
        preferences.remove("time")
        preferences.remove("sessionId")
        preferences.remove("lastBootTime")
        preferences.commit()
        emitEvent(ExplanationState.WorkoutCancelled())
    }

    /**
     * The click handling runs in the onFinishWorkoutClickedCoroutine extension, launched in
     * viewModelScope.
     */
    fun onFinishWorkoutClicked(completeMethod: CompleteMethod) {
        viewModelScope.launch { onFinishWorkoutClickedCoroutine(completeMethod) }
    }

    /** The finish confirmed: reported, then Complete makes the screen save the result and open the summary. */
    fun completeWorkout(completeMethod: CompleteMethod) {
        viewModelScope.launch { onFinishWorkoutConfirmedCoroutine(completeMethod) }
    }

    /**
     * Reporting comes before clearUpWorkout, so the complete and total counts are read from data
     * that still exists.
     */
    fun onWorkoutCompletedClicked(completeMethod: CompleteMethod) {
        viewModelScope.launch {
            reportWorkoutUseCase.reportFinishWorkout(
                workoutId,
                planName,
                completeMethod,
                uiInteractionBaseTrackingProperties,
                workoutTimeoutController.sessionId,
                workoutTypeRepo.getWorkoutType().value,
                trainExercisesUseCase.getExerciseCompleteCount(),
                trainExercisesUseCase.getExerciseTotalCount(),
            )
            clearUpWorkout()
        }
    }

    /**
     * isRestTimerRunning is read before countdownJob is cancelled, because cancelling makes it
     * false. The sound and optional vibration therefore happen only when an active countdown ends
     * naturally. When the collector itself calls this at zero, the cancel stops that same
     * collector.
     */
    fun onRestTimeFinished(isSkipped: Boolean) {
        val isRunning = isRestTimerRunning()
        val soundPool = gsRestTimerSoundPool
        if (isRunning && !isSkipped) {
            soundPool.play(1)
            if (_restTimerState.value.isVibrationEnabled) vibrateRestTimerFinished()
        }
        countdownJob?.cancel()
        viewModelScope.launch {
            // The stored timer is cleared asynchronously, after the in-memory jobs are already
            // cancelled.
            restTimerUseCase.clearRestTimer()
        }
        // A skip cancels the pending near-end sound, stops any sound playing and emits Skipped. A
        // natural finish emits Finished instead.
        if (isSkipped) {
            autoCompleteJob?.cancel()
            soundPool.stop()
            viewModelScope.launch {
                _viewEvents.emit(ExplanationAction.Skipped())
            }
        } else {
            viewModelScope.launch {
                _viewEvents.emit(ExplanationAction.Finished())
            }
            val restTimer = _restTimerState
            val duration = restTimer.value.activeDuration
            // The shown remaining time is reset to the full chosen duration, ready for the next
            // rest.
            restTimer.value = restTimer.value.copy(remainingTime = duration)
        }
    }

    /**
     * The tooltip is dismissed synchronously. TooltipClicked is emitted only after the config has
     * been reloaded.
     */
    fun onTooltipClick() {
        val dismissed = ScreenState.Idle
        _tooltipState.value = dismissed
        viewModelScope.launch {
            _restTimerState.value = withAlertSettings(restTimerUseCase.getRestTimerConfigurationData())
            _viewEvents.emit(ExplanationAction.TooltipClicked())
        }
    }

    /** The rest-timer sheet's mode buttons: the mode is shown at once and stored. */
    fun onRestTimerConfigurationButtonClicked(mode: RestTimerMode) {
        // The shown mode changes synchronously, and the repository write follows in a coroutine.
        _restTimerState.value = _restTimerState.value.copy(restTimerMode = mode)
        viewModelScope.launch { restTimerUseCase.trainRestTimerInProgressRepository.setTimerType(mode) }
    }

    /** Stores the rest timer mode chosen from the workout settings; the shown state is not touched. */
    suspend fun saveRestTimerConfiguration(mode: RestTimerMode) =
        restTimerUseCase.trainRestTimerInProgressRepository.setTimerType(mode)

    /** The picker's minute wheel: the seconds part of the chosen duration is kept. */
    fun onMinuteTimerScrolled(minutes: Int) {
        // For example, a duration of 95,000 ms (1:35) with the minute wheel set to 2 gives 120,000
        // + 35,000 = 155,000 ms.
        setRestDuration(minutes * 60000L + _restTimerState.value.activeDuration % 60000L)
    }

    /** The picker's second wheel: the minutes part of the chosen duration is kept. */
    fun onSecondTimerScrolled(seconds: Int) {
        // For example, 95,000 ms with the second wheel set to 20 gives 95,000 / 60,000 = 1 whole
        // minute, so 60,000 + 20,000 = 80,000 ms.
        setRestDuration(_restTimerState.value.activeDuration / 60000L * 60000L + seconds * 1000L)
    }

    private fun setRestDuration(duration: Long) {
        // The remaining time is reset together with the duration, so the idle sheet shows the new
        // full length.
        _restTimerState.value = _restTimerState.value.copy(activeDuration = duration, remainingTime = duration)
        viewModelScope.launch { restTimerUseCase.trainRestTimerInProgressRepository.setDuration(duration) }
    }

    /** The rest-timer sheet's duration picker: the chosen duration (ms) is shown at once and stored. */
    fun onRestDurationSelected(duration: Long) = setRestDuration(duration)

    /** The sheet's auto-start switch: on starts the rest timer after each logged set (Auto mode). */
    fun onRestTimerAutoStartToggled(enabled: Boolean) =
        onRestTimerConfigurationButtonClicked(if (enabled) RestTimerMode.Auto else RestTimerMode.Manual)

    /** The sheet's sound switch: stored in the settings, and the beeps are muted or unmuted at once. */
    fun onRestTimerSoundToggled(enabled: Boolean) {
        legacySettingsHelper.settingsRepository.setRestTimerSoundEnabled(enabled)
        gsRestTimerSoundPool.isMuted = !enabled
        // Turning the sound off also cuts any sound that is already playing.
        if (!enabled) gsRestTimerSoundPool.stop()
        _restTimerState.value = _restTimerState.value.copy(isSoundEnabled = enabled)
    }

    /** The sheet's vibration switch: stored in the settings; it decides whether the end of a rest vibrates. */
    fun onRestTimerVibrationToggled(enabled: Boolean) {
        legacySettingsHelper.settingsRepository.setRestTimerVibrationEnabled(enabled)
        _restTimerState.value = _restTimerState.value.copy(isVibrationEnabled = enabled)
    }

    /**
     * The running timer's pause button: the countdown and its pending beep stop and the time left is
     * kept; the sheet goes on showing the timer.
     */
    fun pauseRestTimer() {
        countdownJob?.cancel()
        autoCompleteJob?.cancel()
        gsRestTimerSoundPool.stop()
        // The time left comes from the last collected tick, so it is only as exact as that tick.
        val remaining = countdownFlow.value.remainingTimeTotalMillis
        _restTimerState.value = _restTimerState.value.copy(remainingTime = remaining, isPaused = true)
    }

    /**
     * The running timer's resume button: the stored start is moved on by the paused time, so the
     * countdown goes on from the time left at the pause, and it is observed again.
     */
    fun resumeRestTimer() {
        val config = _restTimerState.value
        // A resume when the timer is not paused does nothing.
        if (!config.isPaused) return
        _restTimerState.value = config.copy(isPaused = false)
        viewModelScope.launch {
            val repository = restTimerUseCase.trainRestTimerInProgressRepository
            val duration = repository.getRestTimerData().duration
            // For example, a stored duration of 60,000 with 20,000 left at the pause means 40,000
            // had elapsed. The start becomes now − 40,000, so the countdown continues from 20,000.
            repository.updateEndDate(Date(restTimerUseCase.dateProvider.now().time - (duration - config.remainingTime)))
            startAndObserveCountdownTimer(ExplanationAction.OpenRestTimer())
        }
    }

    /** The running timer's skip button: the rest ends at once, without the finished sound. */
    fun skipRestTimer() = onRestTimeFinished(true)

    /**
     * The running timer's edit button: the countdown is dropped and the sheet goes back to the timer's
     * settings (duration, auto-start, sound, vibration).
     */
    fun editRestTimer() {
        countdownJob?.cancel()
        autoCompleteJob?.cancel()
        gsRestTimerSoundPool.stop()
        viewModelScope.launch {
            // The stored timer is cleared before the config is read back, and the sheet then shows
            // the reloaded settings.
            restTimerUseCase.clearRestTimer()
            _restTimerState.value = withAlertSettings(restTimerUseCase.getRestTimerConfigurationData())
        }
    }

    /** The stored sound and vibration switches put into a rest-timer config read from the use case. */
    private fun withAlertSettings(config: RestTimerConfigState): RestTimerConfigState {
        val settings = legacySettingsHelper.settingsRepository
        return config.copy(isSoundEnabled = settings.isRestTimerSoundEnabled(), isVibrationEnabled = settings.isRestTimerVibrationEnabled())
    }

    /** One half-second buzz; API 26 and later take it as a one-shot effect. */
    private fun vibrateRestTimerFinished() {
        // If the device exposes no vibrator service, nothing happens.
        val vibrator = ContextCompat.getSystemService(gsNotificationsHelper.context, Vibrator::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(500L)
        }
    }

    /** The sheet's start button: the chosen duration is stored with its start, now, and the countdown observed. */
    fun onTimerPrimaryButtonClicked(config: RestTimerConfigState) {
        viewModelScope.launch {
            val repository = restTimerUseCase.trainRestTimerInProgressRepository
            // The duration is written before the start, and the config is reloaded after both
            // writes so that it reflects them.
            repository.setDuration(config.activeDuration)
            repository.updateEndDate(restTimerUseCase.dateProvider.now())
            _restTimerState.value = withAlertSettings(restTimerUseCase.getRestTimerConfigurationData())
            startAndObserveCountdownTimer(ExplanationAction.ShowRestTimer())
        }
    }

    /**
     * This casts the current state to Content, so calling it while the state is Empty or Failed
     * throws ClassCastException.
     */
    suspend fun setRestTimerShowingStatus(setIdentifier: SetIdentifier) {
        val content = currentViewState as TrainState.Content
        val restTimerConfig = _restTimerState.value
        // Auto-advance is on only when the set's group is complete and the rest timer mode is
        // Auto.
        isAutoAdvance = trainExercisesUseCase.isGroupCompleted(setIdentifier, content.isTracked) &&
            restTimerConfig.restTimerMode == RestTimerMode.Auto
    }

    fun startAndObserveCountdownTimer(event: ExplanationAction) {
        // Any earlier collector is cancelled, so only one countdown is observed at a time.
        // isFirstTick is local to each run.
        countdownJob?.cancel()
        var isFirstTick = true
        autoCompleteStarted = false
        countdownJob = viewModelScope.launch {
            restTimerUseCase.observeRestTimer()
                .catch { error ->
                    TrainViewModel::class.simpleName
                    error.message
                }
                .collectLatest { countdown ->
                    when (currentViewState) {
                        is TrainState.Content -> {
                            val remaining = countdown.remainingTimeTotalMillis
                            // A tick of 6000 ms or less starts the near-end job. For example, a
                            // 5,800 ms tick waits 800 ms before play(5). A tick already below 5000
                            // gives a non-positive delay, which returns at once.
                            val isNearEnd = remaining <= countdownThresholdMillis + 1000
                            if (!autoCompleteStarted && isNearEnd) {
                                autoCompleteStarted = true
                                autoCompleteJob = viewModelScope.launch(Dispatchers.Default) {
                                    delay(remaining - countdownThresholdMillis)
                                    gsRestTimerSoundPool.play(5)
                                }
                            }
                            _countdownFlow.value = countdown
                            // The start event is emitted once per run, after the first tick has
                            // already been written to countdownFlow.
                            if (isFirstTick) {
                                isFirstTick = false
                                _viewEvents.emit(event)
                            }
                            // At zero or below, the timer finishes as not skipped. That path
                            // cancels countdownJob, which ends this collection.
                            if (countdown.remainingTimeTotalMillis <= 0L) {
                                onRestTimeFinished(false)
                            }
                        }
                        else -> Unit
                    }
                }
        }
        // This is set right after the collector is launched, without waiting for any tick.
        shouldRefresh = true
    }

    /**
     * The pending near-end sound is cancelled and the pool stopped, so no sound starts after the
     * view model is cleared.
     */
    override fun onCleared() {
        autoCompleteJob?.cancel()
        gsRestTimerSoundPool.stop()
        super.onCleared()
    }
}
