/*
 * Turns a follow-along workout into a flat, time-ordered list of step summaries and tracks which
 * step the video is in and whether it plays. The constructor flattens the rounds synchronously,
 * giving each step the next step's start as its end. It also launches a coroutine that loads the
 * day info off the main thread, then reopens the session by sessionId or creates one in a Realm
 * transaction. Step navigation mostly emits a seek target through progressEvents and leaves the
 * current step to the playback listener. workoutSession is only usable once that coroutine has
 * finished.
 */
package com.gartedor.fitness.ui.followAlong.perform

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.personaltrainer.ui.ToggleViewModel
import app.followalong.nav.CreateSessionTransaction
import app.followalong.nav.DispatchingSupplier
import analytics.EventTracker
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import formatting.Event
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PerformFollowAlongViewModel(
    val workout: FollowAlongWorkout,
    private val sessionId: String?,
    val realm: Realm,
    val analytics: EventTracker,
    val programId: String?,
    private val dayLoader: WorkoutDayLoader,
    val sessionKey: String?
) : ToggleViewModel() {

    /**
     * Assigned only at the end of the init coroutine; numberOfCompletedExercises and
     * elapsedSeconds throw UninitializedPropertyAccessException if read before then.
     */
    lateinit var workoutSession: WorkoutSession
    /**
     * One entry per step in list order; exerciseRoundNumber and exerciseNumber are counters over
     * exercise rounds and exercise steps, not list indices. As a data class it is compared by all
     * fields, so indexOf finds the first summary equal to the current one.
     */
    data class StepSummary(
        val round: FollowAlongWorkout.Round,
        val step: FollowAlongWorkout.Step,
        val exerciseRoundNumber: Int,
        val exerciseNumber: Int,
        val startTime: Long,
        var endTime: Long = 0
    ) {
        /**
         * Milliseconds from this step's start to the next step's start, once the init pass has set
         * endTime.
         */
        val durationMillis get() = endTime - startTime

    }

    var lastPosition: Long? = null
    // Sequential flow of steps
    val stepSummaries = mutableListOf<StepSummary>()

    /**
     * Written by the playback listener through currentStep, and directly here only when advancing
     * past the last step.
     */
    private val _currentStep = MutableLiveData<StepSummary>()
    val currentStepData: LiveData<StepSummary>
        get() = _currentStep
    /** The step the playback listener sets as the video's position moves into it. */
    val currentStep: MutableLiveData<StepSummary> get() = _currentStep
    private val _isPaused = MutableLiveData<Boolean>()
    val isPausedData: LiveData<Boolean>
        get() = _isPaused
    /**
     * Raised when the video starts (the playback listener) or is sent to its end; the screen then
     * plays and shows its steps.
     */
    val isPaused: MutableLiveData<Boolean> get() = _isPaused

    val supplier by lazy(DispatchingSupplier(0, this))

    val completedIds = mutableListOf<String>()
    private val defaultSeekPosition = -1L
    val sessionType = WorkoutSessionType.DrataVio

    init {
        workout.mainVideoUrl?.let { Uri.parse(it.toString()) }

        // Runs in viewModelScope, so session loading is cancelled with the view model; after the
        // Default-dispatcher load it continues on the scope's own dispatcher.
        viewModelScope.launch {

            val dayInfo = withContext(Dispatchers.Default) {
                dayLoader.loadDayInfo(workout.id, programId, sessionType)
            }


            // A mutable holder so CreateSessionTransaction can hand back the session it creates.
            val session = Ref.ObjectRef<WorkoutSession?>()

            if (sessionId != null) {
                // The lookup may return null; a new session is then created below, after the
                // modal-open event has already been tracked.
                session.element = WorkoutSession.Query.workoutSession(sessionId, realm)
                analytics.trackModalOpen(workout.name)
            }

            // Runs only when no session was found, including whenever sessionId is null.
            session.element ?: run {
                realm.executeTransaction(CreateSessionTransaction(this@PerformFollowAlongViewModel, session, dayInfo))
            }
            session.element?.uuid
            // Throws if neither the lookup nor the transaction left a session in the holder.
            workoutSession = session.element!!


        }



        // Eagerly flatten workout into sequence
        var roundIndex = 0
        // roundIndex counts Exercise rounds across the workout; other rounds carry the last
        // exercise round's number, or 0 before the first one.
        workout.rounds.forEach { round ->
            if (round.type == FollowAlongWorkout.RoundType.Exercise) {
                roundIndex++
            }

            // stepIndex restarts in each round and counts only Exercise steps: steps Interlude,
            // Exercise, RestTimer, Exercise get 0, 1, 1, 2.
            var stepIndex = 0

            round.steps.forEach { step ->
                if (step.type == FollowAlongWorkout.StepType.Exercise) {
                    stepIndex++
                }
                // Steps are appended in round order with startTime from the step's time code; the
                // end-time pass below relies on this order matching the video's.
                stepSummaries.add(
                    StepSummary(
                        round,
                        step,
                        roundIndex,
                        stepIndex,
                        startTime = step.timeCode
                    )
                )
            }
        }


        var nextStartTime = 0L
        // Walking backwards, each step's endTime becomes the following step's startTime: starts 0,
        // 30000 and 75000 give the first two steps ends 30000 and 75000.
        stepSummaries.asReversed().forEach { summary ->
            summary.endTime = nextStartTime
            nextStartTime = summary.startTime
        }
    }

    /**
     * True means next() must not move on: when there is no current step or step type, and for
     * Exercise or Interlude steps unless the paused flag is exactly true, with null counting as
     * not raised. Rest timers and round-complete steps never block.
     */
    fun isAdvanceBlocked(): Boolean {
        val currentStep = currentStepData.value?.step ?: return true
        val result = when (currentStep.type ?: return true) {
            FollowAlongWorkout.StepType.Exercise -> _isPaused.value != true
            FollowAlongWorkout.StepType.Interlude -> _isPaused.value != true
            FollowAlongWorkout.StepType.RestTimer -> false
            FollowAlongWorkout.StepType.RoundComplete -> false
        }
        return result
    }

    /**
     * User has finished the current step. Move to the next.
     */
    fun advanceToNextStep(): Unit {
        val summaries = stepSummaries
        val currentStep = _currentStep.value
        // A missing current step gives -1, and then the method does nothing.
        val currentIndex = summaries.indexOf(currentStep)

        if (currentIndex != -1) {
            val targetIndex = currentIndex+1

            if (targetIndex < summaries.size) {
                val currentSummary = summaries[currentIndex]
                val targetSummary = summaries[targetIndex]
                // Only a seek request is emitted; the current step changes later, when the
                // playback listener sees the new position.
                progressEvents.value = Event(targetSummary.startTime)
                // The skip is logged against the step being left, not the target.
                analytics.trackExerciseSkipped(
                    workout.name,
                    currentSummary.round.title,
                    currentSummary.step.title
                )
            } else {
                // No next step: stay on the last one and seek to its end; the raised flag starts
                // the player there (PlayingStateObserver), so the video ends.
                val finalStep = summaries.last()
                _currentStep.value = finalStep
                progressEvents.value = Event(finalStep.endTime)
                _isPaused.value = true
            }
        }
    }

    /** The playing flag the screen's player follows ([readOnlyToggle], on at the start). */
    fun play() {
        // A null flag counts as off, so play() switches it on while pause() leaves it alone.
        if (readOnlyToggle.value != true) toggleFlag()
    }

    fun pause() {
        if (readOnlyToggle.value == true) toggleFlag()
    }

    /**
     * Flips the flag unconditionally, unlike play and pause.
     */
    fun handleClick() = toggleFlag()

    /** The next step, unless [isAdvanceBlocked]; true when it moved on. */
    fun next(): Boolean = !isAdvanceBlocked().also { blocked -> if (!blocked) advanceToNextStep() }

    fun goToPreviousStep() {
        // With no current step nothing is emitted.
        val currentStep = currentStepData.value ?: return

        val summaries = stepSummaries
        val currentIndex = summaries.indexOf(currentStep)

        var previousEx: StepSummary? = null
        // At index 3 indices 0 to 2 are searched. At index 0, when no earlier exercise exists, or
        // when the current step is not found, -1 is emitted.
        if (currentIndex > 0) {
            // Every step before the current one is searched.
            previousEx = summaries.subList(0, currentIndex)
                .findLast { it.step.type == FollowAlongWorkout.StepType.Exercise }
        }
        if (previousEx != null) {
            progressEvents.value = Event(previousEx.startTime)
        } else {
            progressEvents.value = Event(defaultSeekPosition)
        }

    }

    val numberOfCompletedExercises: Int
        get() {
            var result = 0
            // Only the supersets under each main exercise are counted; a main exercise adds
            // nothing by itself.
            workoutSession.mainExercises.forEach { associatedExercise: RecordedExercise ->
                associatedExercise.associatedSupersets.forEach { associatedSuperset: RecordedExercise ->
                    if (associatedSuperset.isComplete) {
                        result++
                    }
                }
            }
            return result
        }

    val elapsedSeconds: Int
        get() {
            // Whole seconds since the session's date, truncated: a session dated 90,500 ms ago
            // gives 90.
            val deltaSeconds = (Date().time - workoutSession.date.time) / 1000
            return deltaSeconds.toInt()
        }
}
