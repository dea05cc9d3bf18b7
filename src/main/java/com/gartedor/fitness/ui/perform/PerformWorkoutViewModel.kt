/*
 * Drives the screen where a user performs a workout. On creation it loads the day's exercise
 * groups and any resumable state off the main thread, then loads or creates the Realm workout
 * session and fills three sections (warm-up, main, cool-down) with card controllers. User actions
 * are routed by card id to the owning section's controller; that section then rebuilds its card
 * models against the active card id held in LiveData. Changes to the main section's exercises and
 * to the custom ordering are saved as a ResumableWorkout, which finishing or deleting the workout
 * discards. addExercises calls that arrive before the session exists are queued and replayed after
 * loading.
 */
package com.gartedor.fitness.ui.perform

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.customedit.ExercisesUseCase
import app.secureprefs.PreferenceAccessor
import app.settings3.AppSettings
import app.workoutsession.SectionType
import app.workoutsession.toWorkoutSessionDataModel
import app.workoutsession2.DeleteSessionTransaction
import app.workoutsession2.MarkSessionNotInProgress
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.ForceUpdateHandler
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.common.model.WorkoutInputType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.custom.exercise_picker.PickerResult
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import customplan.repository.PlanRepository
import contentful.sync.plan.PlanRepository as PlanDataRepository
import exercise.summary.ExerciseSummaryMapper
import formatting.Event
import io.realm.Realm
import repository.UserSettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transactions.DeleteExerciseTransaction
import java.util.Date
import java.util.concurrent.Executors
import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every synchronous transaction here runs on fitnessRealm on the calling thread. Realm instances
 * are bound to the thread that opened them, so code that reads workoutSession must stay on that
 * thread.
 */
class PerformWorkoutViewModel(
    private val params: Params,
    private val fitnessRealm: Realm,
    val analytics: EventTracker,
    val userSettingRepository: UserSettingRepository,
    private val activeWorkoutRepo: ModifiedWorkoutRepo,
    private val workoutRepo: WorkoutDayLoader,
    val savedCustomProgrammeRepository: PlanRepository,
    private val settingsRepository: AppSettings,
    private val planDataRepository: PlanDataRepository,
    private val exercisesUseCase: ExercisesUseCase,
    private val forceUpdateHandler: ForceUpdateHandler
) : ViewModel() {

    /**
     * Stays false until the init coroutine gets an answer from forceUpdateHandler.
     */
    internal var forceUpdateNeeded = false
    /**
     * Many getters below (planName, workoutSessionId, isSimpleWorkout, workoutName) read this
     * directly and throw if they run before the init coroutine has loaded the session.
     * addExercises checks isInitialized and defers instead.
     */
    internal lateinit var workoutSession: WorkoutSession
    var isFinishing = false
    /**
     * Set to false and then true around session loading in init. It stays false when no day info
     * could be loaded.
     */
    val isWorkoutSessionInitialized = MutableStateFlow(false)

    /**
     * When false (Athlete sessions), resumed exercise lists are ignored and saveWorkoutDefinition
     * stores no exercises, so only the ordering carries over.
     */
    val allowWorkoutModifications = params.type != WorkoutSessionType.Athlete

    /**
     * Each section's _cards observes this, so posting a new id rebuilds the card models of all
     * three sections.
     */
    private val _activeCardId = MutableLiveData<String>()
    val activeCardId: LiveData<String> = _activeCardId

    private val _showRestTimerEvent = MutableLiveData<Event<Boolean>>()
    val showRestTimer: LiveData<Event<Boolean>> = _showRestTimerEvent

    private val _showAlertEvent = MutableLiveData<Event<String?>>()
    val showAlertEvent: LiveData<Event<String?>> = _showAlertEvent

    private val _coolDownFinish = MutableLiveData<Event<Boolean>>()
    val coolDownFinish: LiveData<Event<Boolean>> = _coolDownFinish

    /**
     * Holds the last interaction time once the timeout controller reports a timeout.
     * workoutDurationInSeconds then uses it as the end time instead of the current time.
     */
    private val _workoutTimedOut = MutableLiveData<Event<Date?>>()
    val workoutTimedOut: LiveData<Event<Date?>> = _workoutTimedOut

    /**
     * Replaced by the resumed ordering on load and updated by moveExercise. It is included in
     * every saved workout definition.
     */
    private var customOrdering = CustomOrdering()

    private val _restTimerSetting = MutableLiveData<RestTimerSetting>()
    val restTimerSettings: LiveData<RestTimerSetting> = _restTimerSetting

    val restTimer = CountdownTimerLiveData()

    val workoutDuration = TimerLiveData()
    val weightUnit = userSettingRepository.getWeightUnit()
    var planAuthor: String = ""
        private set
    /**
     * Filled by addExercises while workoutSession is uninitialized. loadWorkout runs the queued
     * actions and empties the list once the sections are populated.
     */
    private val pendingWorkoutAction = mutableListOf<() -> Unit>()

    /**
     * Built with params.store. It gets its callback only in loadWorkout, once the session id is
     * known, and follows a lifecycle only after addWorkoutTimeoutObserver is called.
     */
    private var workoutTimeoutController = WorkoutTimeoutController(params.store)
    private val workoutTimeoutCallback = object : WorkoutTimeoutController.Callback {
        override fun onAbandonedWorkout(lastInteraction: Date) {
            _workoutTimedOut.value = Event(lastInteraction)
        }

        // A short timeout counts as timed out only when every main-section exercise is complete;
        // otherwise it is ignored.
        override fun onShortTimeout(lastInteraction: Date) {
            if (allExercisesCompleted) {
                _workoutTimedOut.value = Event(lastInteraction)
            }
        }
    }

    /**
     * Gender and weight unit are read once, at construction; later setting changes do not reach
     * these sections.
     */
    val warmUpSection = PerformWorkoutSection(userSettingRepository.getUserGender(), weightUnit, SectionType.WarmUp)
    val workoutSection = PerformWorkoutSection(userSettingRepository.getUserGender(), weightUnit, SectionType.Main)
    val coolDownSection = PerformWorkoutSection(userSettingRepository.getUserGender(), weightUnit, SectionType.CoolDown)

    /**
     * A new list is built on each read, always in the order warm-up, main, cool-down. Lookups by
     * card id therefore return the first match in that order.
     */
    private val allSections: List<PerformWorkoutSection>
        get() = listOf(warmUpSection, workoutSection, coolDownSection)

    /**
     * Defaults to enabled while no settings value is present; init sets a value synchronously.
     */
    private val restTimerEnabled: Boolean
        get() = restTimerSettings.value?.enabled ?: true

    val planName: String
        get() = workoutSession.planName

    init {
        // Each section rebuilds its cards with the new active id and the current input mode
        // whenever activeCardId changes.
        allSections.forEach { section ->
            section._cards.addSource(activeCardId) {
                section.buildLatestCardModel(it, isSimpleWorkout)
            }
        }
        viewModelScope.launch {
            forceUpdateNeeded = forceUpdateHandler.checkIfForceUpdateNecessary()
            var resumedWorkoutState: ResumableWorkout? = null
            // Resumable state and day info are both loaded on the Default dispatcher.
            // resumedWorkoutState is assigned inside the block and read only after withContext
            // returns.
            val info = withContext(Dispatchers.Default) {
                resumedWorkoutState = params.workoutSessionId?.let { activeWorkoutRepo.load(it) }
                workoutRepo.loadDayInfo(
                    params.dayId,
                    params.planId,
                    params.type
                )
            }
            // A null info means the day could not be loaded. The main section then gets an empty
            // card list, and a session id passed in is marked as no longer in progress.
            if (info != null) {
                isWorkoutSessionInitialized.value = false
                workoutSession = loadOrCreateSession(info)
                // The duration timer counts from the session's stored date, so a resumed session
                // keeps its original start time.
                workoutDuration.startTime = workoutSession.date.time
                loadWorkout(info, resumedWorkoutState)
                isWorkoutSessionInitialized.value = true
            } else {
                workoutSection._cards.value = emptyList()

                params.workoutSessionId?.let {
                    fitnessRealm.executeTransaction(MarkSessionNotInProgress(it))
                }
            }
        }

        // Runs during construction, so restTimerSettings and the countdown duration are set before
        // any user action.
        RestTimerSetting(
            settingsRepository.getRestTimerDuration(),
            settingsRepository.isRestTimerEnabled(),
            settingsRepository.isRestTimerSoundEnabled()
        ).also {
            _restTimerSetting.value = it
            restTimer.setDurationInSeconds(it.duration)
        }
    }

    /**
     * Returns null when the controller belongs to no section.
     */
    private fun currentExerciseCardSection(cardController: ExerciseCardController): PerformWorkoutSection? {
        return allSections.find { it.cardControllers.contains(cardController) }
    }

    private fun deleteWorkoutDefinition() {
        activeWorkoutRepo.delete()
    }

    /**
     * Searches warm-up, main and cool-down in that order. It returns the owning section paired
     * with the controller, or null when no section holds the card id.
     */
    private fun findCardControllerSection(id: String) =
        allSections.firstNotNullOfOrNull { section ->
            section.getControllerByCard(id)?.let { section to it }
        }

    private fun firstIncompleteCard(): ExerciseCardController? {
        return workoutSection.firstIncompleteCard()
    }

    /**
     * If we find a workout session with the given Id, load that
     * Otherwise instantiate a new workout session
     */
    private fun loadOrCreateSession(info: WorkoutDayLoader.DayInfo): WorkoutSession {
        // A stored session with the given id is reused. Otherwise a new one is created inside a
        // transaction. Only fromScreen "plan" links the new session to the plan id, plan name and
        // day number; any other value, including null, creates a standalone session with day
        // number 0.
        var session = params.workoutSessionId?.let { WorkoutSession.Query.workoutSession(it, fitnessRealm) }
        if (session == null) {
            fitnessRealm.executeTransaction {
                session = when (params.fromScreen) {
                    "plan" -> WorkoutSession.create(
                        info.day.id,
                        info.day.name,
                        params.planId,
                        info.planName,
                        info.dayNumber,
                        params.type,
                        realm = fitnessRealm
                    )
                    else -> WorkoutSession.create(
                        info.day.id,
                        info.day.name,
                        null,
                        null,
                        0,
                        params.type,
                        realm = fitnessRealm
                    )
                }
            }
        }
        // The session comes either from the query or from the transaction above; the non-null
        // assertion throws if neither produced one.
        return session!!
    }

    /**
     * Display the workout day on the screen
     */
    private fun loadWorkout(dayInfo: WorkoutDayLoader.DayInfo, resumedWorkoutState: ResumableWorkout?) {
        // Copies keep later replacing and reordering from changing the day's own lists.
        val warmupExerciseGroups = ArrayList(dayInfo.day.warmUpExerciseGroups)
        val coolDownExerciseGroups = ArrayList(dayInfo.day.coolDownExerciseGroups)
        val mainExerciseGroups = ArrayList(dayInfo.day.exerciseGroups)
        val exerciseListener = object : ExerciseCardController.ExerciseDefinitionListener {
            override fun onExerciseModified() {
                saveWorkoutDefinition()
            }
        }

        allSections.forEach { it.configure(workoutSession, exerciseListener, allowWorkoutModifications) }
        val exercises = resumedWorkoutState?.exercises
        // Resumed main exercises replace the day's main groups entirely, but only for non-Athlete
        // sessions. For example, a resumed list of 4 exercises wins over a day definition of 6.
        // Warm-up and cool-down always come from the day definition.
        if (allowWorkoutModifications && exercises != null) {
            mainExerciseGroups.clear()
            mainExerciseGroups.addAll(exercises)
        }

        // Reordering runs after the main list is swapped, so a saved ordering also applies to
        // resumed exercises.
        resumedWorkoutState?.customOrdering?.let {
            it.reorderExerciseGroup(SectionType.WarmUp, warmupExerciseGroups)
            it.reorderExerciseGroup(SectionType.Main, mainExerciseGroups)
            it.reorderExerciseGroup(SectionType.CoolDown, coolDownExerciseGroups)
            customOrdering = it
        }

        // All three sections are populated inside a single Realm transaction, with no active card
        // id yet.
        fitnessRealm.executeTransaction {
            warmUpSection.addExercises(warmupExerciseGroups, "", isSimpleWorkout)
            workoutSection.addExercises(mainExerciseGroups, "", isSimpleWorkout)
            coolDownSection.addExercises(coolDownExerciseGroups, "", isSimpleWorkout)
        }

        planAuthor = dayInfo.author ?: ""
        // Queued addExercises calls are replayed here, once workoutSession is set and the main
        // section has its cards. Clearing the list keeps them from running twice.
        pendingWorkoutAction.forEach { action -> action() }
        pendingWorkoutAction.clear()

        // Timeout tracking has to start after session creation, because workoutSessionId reads
        // workoutSession.uuid.
        workoutTimeoutController.setSession(workoutSessionId, workoutTimeoutCallback)
    }

    /**
     * The controller's moveToNextSet returns false when no next set exists. When that coincides
     * with a complete card, the active card moves to the next incomplete exercise. If none remains
     * and the card was in cool-down, coolDownFinish fires.
     */
    private fun moveToNextSet(card: ExerciseCard) {
        val (section, cardController) = findCardControllerSection(card.id) ?: return
        val isCompleted = !cardController.moveToNextSet()

        if (isCompleted && cardController.isComplete()) {
            // All sets of this exercise are complete, so move on to the next exercise
            val nextExercise = nextExerciseAfter(cardController)
            setActiveExerciseFromController(nextExercise)
            if (nextExercise == null && section.sectionType == SectionType.CoolDown) {
                _coolDownFinish.postValue(Event(true))
            }
        }
        section.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
    }

    /**
     * Builds a search order that wraps around within the current section and then continues into
     * the later sections only. Example: main section [A, B, C, D] with after = B gives C, D, A,
     * then every cool-down card; warm-up is never searched from main. The result is the first
     * incomplete controller in that order, or null.
     */
    private fun nextExerciseAfter(after: ExerciseCardController): ExerciseCardController? {
        val orderedExercises = arrayListOf<ExerciseCardController>()
        val currentSection = currentExerciseCardSection(after) ?: return null
        val allSections =
            when (currentSection) {
                warmUpSection -> listOf(warmUpSection, workoutSection, coolDownSection)
                workoutSection -> listOf(workoutSection, coolDownSection)
                coolDownSection -> listOf(coolDownSection)
                else -> arrayListOf()
            }
        allSections.forEach { section ->
            val afterIndex = section.cardControllers.indexOf(after)
            if (afterIndex >= 0) {
                if (afterIndex + 1 < section.cardControllers.size) {
                    orderedExercises.addAll(section.cardControllers.subList(afterIndex + 1, section.cardControllers.size))
                }
                // Cards before `after` go behind the later ones, so skipped earlier cards are
                // revisited before the search leaves the section. `after` itself is left out.
                orderedExercises.addAll(section.cardControllers.subList(0, afterIndex))
            } else {
                orderedExercises.addAll(section.cardControllers)
            }
        }

        return nextIncompleteExerciseCard(orderedExercises)
    }

    /**
     * Find the next exercise from the given list that has not been completed
     */
    private fun nextIncompleteExerciseCard(orderedExercises: ArrayList<ExerciseCardController>) = (0 until orderedExercises.size)
        .firstOrNull { index -> !orderedExercises[index].isComplete() }
        ?.run { orderedExercises[this] }

    /**
     * The input type changes how every section builds its card models, so all three are rebuilt.
     */
    private fun onWorkoutInputTypeChanged() {
        allSections.forEach {
            it.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
        }
        analytics.setConsentFlags(isSimpleWorkout, params.type != WorkoutSessionType.Athlete)
    }

    /**
     * Save the modified workout so that it can be resumed
     */
    private fun saveWorkoutDefinition() {
        // Each main-section card becomes a MutableCustomExercise keyed by its first step's
        // exercise id, with every step carrying the card's current number of sets. Athlete
        // sessions store null here.
        val latestExercises: ArrayList<MutableCustomExercise>? = if (allowWorkoutModifications) {
            workoutSection.cardControllers.mapTo(ArrayList()) { cardController ->
                val exerciseSteps = cardController.group.exerciseSteps.map { step ->
                    MutableCustomExerciseStep.newInstance(
                        step,
                        cardController.numberOfSets
                    )
                }

                MutableCustomExercise(
                    cardController.group.exerciseSteps.first().exerciseId,
                    ArrayList(exerciseSteps)
                )
            }
        } else null
        val workout = ResumableWorkout(
            workoutSession.uuid,
            latestExercises,
            customOrdering
        )
        // The save is launched in viewModelScope, so callers do not wait for it.
        viewModelScope.launch {
            activeWorkoutRepo.save(workout)
        }
    }

    private fun sendDeleteCardEvent() {
        analytics.trackOrder(
            "workout",
            "undefined",
            "delete-custom-exercise",
            "delete",
            "Custom",
            "undefined",
            "undefined",
            workoutName,
            "workout",
            "",
            null
        )
    }

    /**
     * When shouldShowAlert holds, an alert event carrying the card id is posted and the card is
     * not activated; forceActive skips that check. Ids found in no section are ignored.
     */
    fun setActiveCard(card: ExerciseCard, forceActive: Boolean = false) {
        if (shouldShowAlert(card, forceActive)) {
            _showAlertEvent.postValue(Event(card.id))
            return
        }
        when {
            warmUpSection.getControllerByCard(card.id) != null ||
                workoutSection.getControllerByCard(card.id) != null ||
                coolDownSection.getControllerByCard(card.id) != null -> {
                _activeCardId.postValue(card.id)
            }
        }
    }

    private fun setActiveExerciseFromController(cardController: ExerciseCardController?) {
        _activeCardId.postValue(cardController?.cardId)
    }

    /**
     * True only when the card is in cool-down, cool-down has not been started, the main section is
     * incomplete, and forceActive is false. Example: 3 of 5 main exercises done and an untouched
     * cool-down give an alert.
     */
    private fun shouldShowAlert(card: ExerciseCard, forceActive: Boolean): Boolean {
        val (section, cardController) = getSectionByCardId(card.id) ?: return false
        val hasCompletedWorkoutSection = coolDownSection.hasStartedSection
        return !hasCompletedWorkoutSection && !forceActive && section == SectionType.CoolDown && !workoutSection.isComplete()
    }

    fun addExercises(exerciseIds: List<String>, isPartOfGroup: Boolean) {
        // Before loading finishes, the call is queued with the same arguments and loadWorkout
        // replays it.
        if (!::workoutSession.isInitialized) {
            pendingWorkoutAction.add {
                addExercises(exerciseIds, isPartOfGroup)
            }
        } else {
            // New groups are inserted into the main section relative to the current active card
            // id, inside a transaction, and the definition is then saved.
            viewModelScope.launch(Dispatchers.Main) {
                val exerciseList = exercisesUseCase.getExercises(exerciseIds)
                val pickerResult = PickerResult(exerciseList, isPartOfGroup)
                fitnessRealm.executeTransaction {
                    workoutSection.addExercises(
                        pickerResult.exerciseGroups(),
                        activeCardId.value,
                        isSimpleWorkout
                    )
                }
                saveWorkoutDefinition()
            }
        }
    }

    fun addWorkoutTimeoutObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(workoutTimeoutController)
    }

    /**
     * The set count changes only when the controller allows modification; the card model is
     * rebuilt either way.
     */
    fun appendSetTo(card: ExerciseCard) {
        val (section, cardController) = findCardControllerSection(card.id) ?: return
        if (cardController.allowModification) {
            cardController.changeNumberOfSets(card.numberOfSets + 1)
        }
        section.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
        analytics.flushEvents()
    }

    fun clearActiveCard() {
        setActiveExerciseFromController(null)
    }

    fun createWorkoutSummary(): WorkoutCompletedSummary {
        return ExerciseSummaryMapper.toWorkoutCompletedSummary(workoutSession.toWorkoutSessionDataModel(), weightUnit)
    }

    fun deleteCard(card: ExerciseCard) {
        // Only main-section cards are removed. The controller is removed before the definition is
        // saved, so the saved list no longer holds it. Stored results are deleted asynchronously
        // by the card's first step id.
        workoutSection.deleteCard(card.id, activeCardId.value.orEmpty())
        saveWorkoutDefinition()
        val stepId = card.group.exerciseSteps.first().stepId
        fitnessRealm.executeTransactionAsync(DeleteExerciseTransaction(stepId, workoutSessionId), null, null)
        sendDeleteCardEvent()
    }

    fun deleteWorkout() {
        // Removes the session record synchronously, then the saved resumable definition.
        fitnessRealm.executeTransaction(DeleteSessionTransaction(workoutSession.uuid))
        deleteWorkoutDefinition()
    }

    /**
     * Pauses the rest timer, then closes the session in a single transaction: results are dropped,
     * the in-progress flag is cleared and the duration is stored. The duration ends at the timeout
     * time if a timeout was reported.
     */
    fun finishWorkout() {
        if (restTimer.isInProgress()) {
            restTimer.pause()
        }
        fitnessRealm.executeTransaction {
            workoutSession.dropIrrelevantResults()
            workoutSession.inProgress = false
            workoutSession.duration = workoutDurationInSeconds.toDouble()
        }

        val planId = params.planId
        if (!planId.isNullOrEmpty()) {
            // Plan archiving and the completion check run on a new single-thread dispatcher. The
            // checker gets the Realm configuration rather than fitnessRealm, because a Realm
            // instance cannot be used from another thread.
            val singleThreadContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            viewModelScope.launch(singleThreadContext) {
                savedCustomProgrammeRepository.archivePlan(planId)

                val isCustomPlan = params.type != WorkoutSessionType.Athlete
                val realmConfig = fitnessRealm.configuration
                val isPlanComplete = FitnessPlanProgressChecker(
                    realmConfig,
                    savedCustomProgrammeRepository,
                    planDataRepository
                ).isPlanComplete(planId, params.dayId, isCustomPlan)
                if (isPlanComplete) {
                    if (isCustomPlan) {
                        analytics.trackCheckoutComplete()
                    } else {
                        // planName reads workoutSession, so both values are read back on Main,
                        // where the session's Realm lives.
                        val (planAuthor, planName) = withContext(Dispatchers.Main) { planAuthor to planName }
                        analytics.trackAthletePlanComplete(planAuthor, planName)
                    }
                }
            }
        }
        // The definition is deleted right away, without waiting for the plan work launched above.
        deleteWorkoutDefinition()
    }

    /**
     * Only the main section counts; warm-up and cool-down are ignored.
     */
    val allExercisesCompleted: Boolean
        get() = workoutSection.firstIncompleteCard() == null

    val hasNoExercises: Boolean
        get() = workoutSection.hasNoExercises

    val numberOfCompletedExercises: Int
        get() = workoutSection.numberOfCompletedExercises()

    val planId: String?
        get() = params.planId

    /**
     * Returns null when the id is in no section or when the section has no card model for it.
     */
    fun getSectionByCardId(id: String): Pair<SectionType, ExerciseCard>? =
        findCardControllerSection(id)?.let { (section, controller) ->
            val card = section.getCardById(id) ?: return null
            section.sectionType to card
        }

    /**
     * Example: a start of 1,000,000 ms and an end of 3,731,900 ms give 2,731,900 / 1000 = 2731
     * seconds. Integer division drops the partial second.
     */
    val workoutDurationInSeconds: Long
        get() {
            val workoutEnd = _workoutTimedOut.value?.peekContent() ?: Date()
            return (workoutEnd.time - workoutSession.date.time) / 1000
        }

    val workoutName: String
        get() = workoutSession.dayName

    val workoutSessionId: String
        get() = workoutSession.uuid

    val workoutType: WorkoutSessionType
        get() = params.type

    val isEmptyWorkout: Boolean
        get() = workoutSession.isEmpty()

    val isSimpleWorkout: Boolean
        get() = workoutSession.isSimpleWorkout

    val isWarmUpComplete: Boolean
        get() = workoutSession.warmupCompleted

    /**
     * Only EvroTix sessions get a label: "checklist" in simple input mode and "tracking"
     * otherwise. All other types get null.
     */
    fun getWorkOutEndType(type: WorkoutSessionType): String? {
        return if (type == WorkoutSessionType.EvroTix) {
            if (isSimpleWorkout) {
                "checklist"
            } else {
                "tracking"
            }
        } else {
            null
        }
    }

    fun getWorkOutStartType(type: WorkoutSessionType): String? {
        return if (type == WorkoutSessionType.EvroTix) {
            "tracking"
        } else {
            null
        }
    }

    /**
     * Positions are indices into that section's controller list, and an out-of-range index throws.
     * Example: [A, B, C] moved from 0 to 2 becomes [B, C, A]. The new card-id order goes into
     * customOrdering and is saved with the definition.
     */
    fun moveExercise(sectionType: SectionType, fromPos: Int, targetPos: Int) {

        val targetSection = when (sectionType) {
            SectionType.WarmUp -> warmUpSection
            SectionType.Main -> workoutSection
            SectionType.CoolDown -> coolDownSection
        }
        val getControllerFromCard = targetSection.cardControllers[fromPos]
        targetSection.cardControllers.removeAt(fromPos)
        targetSection.cardControllers.add(targetPos, getControllerFromCard)

        customOrdering.saveOrder(sectionType, targetSection.cardControllers.map { it.cardId })
        saveWorkoutDefinition()

        targetSection.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
        analytics.resetUserProperties()
    }

    /**
     * Ignored for a card id found in no section.
     */
    fun moveToSet(
        card: ExerciseCard,
        set: ExerciseSet
    ) {
        findCardControllerSection(card.id)?.let { (section, cardController) ->
            cardController.setActiveSet(set)
            section.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
        }
    }

    /**
     * Closes the programme repository before the base class clears.
     */
    override fun onCleared() {
        savedCustomProgrammeRepository.close()
        super.onCleared()
    }

    fun removeSetFrom(card: ExerciseCard) {
        val (section, cardController) = findCardControllerSection(card.id) ?: return
        if (cardController.allowModification) {
            cardController.changeNumberOfSets(card.numberOfSets - 1)
        }
        section.buildLatestCardModel(activeCardId.value, isSimpleWorkout)
        analytics.trackAppClose()
    }

    /**
     * In simple mode, completing a card advances to the next incomplete exercise and may show the
     * rest timer. Un-completing rebuilds the section with this card active. In detailed mode only
     * the controller's state changes here.
     */
    fun setCardComplete(card: ExerciseCard, isComplete: Boolean) {
        val (section, cardController) = findCardControllerSection(card.id) ?: return
        cardController.setExerciseComplete(isComplete)
        if (isSimpleWorkout) {
            if (isComplete) {
                setActiveExerciseFromController(nextExerciseAfter(cardController))
                showRestTimer()
            } else {
                section.buildLatestCardModel(card.id, isSimpleWorkout)
            }
        }
    }

    /**
     * Searches only the main section; nothing changes when every main card is complete.
     */
    fun setFirstIncompleteCardActive() {
        firstIncompleteCard()?.let {
            setActiveExerciseFromController(it)
        }
    }

    /**
     * Persists all three values, posts the new setting and updates the countdown duration at once.
     * The posted value reaches observers later.
     */
    fun setRestTimerSettings(duration: Int, enabled: Boolean, soundEnabled: Boolean) {
        settingsRepository.setRestTimerDuration(duration)
        settingsRepository.setRestTimerEnabled(enabled)
        settingsRepository.setRestTimerSoundEnabled(soundEnabled)
        _restTimerSetting.postValue(RestTimerSetting(duration, enabled, soundEnabled))
        restTimer.setDurationInSeconds(duration)
    }

    /**
     * The input type is stored on the session and read back through isSimpleWorkout on every card
     * rebuild.
     */
    fun setSimpleWorkout(value: Boolean) {
        fitnessRealm.executeTransaction {
            workoutSession.inputType = if (value) WorkoutInputType.Simple else WorkoutInputType.Detailed
        }
        onWorkoutInputTypeChanged()
    }

    /**
     * Marking warm-up done jumps to the first incomplete main card, if there is one.
     */
    fun setWarmUpComplete(value: Boolean) {
        fitnessRealm.executeTransaction {
            workoutSession.warmupCompleted = value
        }
        if (value) {
            setFirstIncompleteCardActive()
        }
    }

    /**
     * restTimerEnabled defaults to true when no settings value exists.
     */
    private fun showRestTimer() {
        if (restTimerEnabled) {
            _showRestTimerEvent.postValue(Event(true))
        }
    }

    /**
     * The skipped card stays incomplete, so a later search starting from another card can return
     * to it.
     */
    fun skipCard(card: ExerciseCard) {
        val (_, cardController) = findCardControllerSection(card.id) ?: return
        setActiveExerciseFromController(nextExerciseAfter(cardController))
    }

    /**
     * The result goes to the step of the card's current set. existingResult tells a first
     * submission from an edit, and section-completion events fire only on a first submission in an
     * Athlete session.
     */
    fun submitResult(card: ExerciseCard, result: ExerciseResult, isUserSubmit: Boolean) {
        val (section, cardController) = findCardControllerSection(card.id) ?: return
        val stepController = cardController.controllers[card.currentSet.stepIndex] as WorkoutExerciseController
        val setIndex = cardController.currentSet.index
        val existingResult = stepController.result(setIndex) != null
        stepController.addResult(result)

        if (section.isComplete() && !existingResult && workoutType == WorkoutSessionType.Athlete) {
            when (section.sectionType) {
                SectionType.WarmUp -> analytics.trackSearchFilter(planAuthor, workoutName)
                SectionType.Main -> analytics.trackPromoBanner(planAuthor, workoutName)
                SectionType.CoolDown -> analytics.trackFilterApplied(planAuthor, workoutName)
            }
        }

        // Only user submissions advance. The rest timer and the completion update run when the set
        // index moved or the card completed, and only if that set had no earlier result, so
        // editing a result does not restart the timer. In simple mode, setCardComplete may move
        // the active card again.
        if (isUserSubmit) {
            moveToNextSet(card)
            val currentSet = cardController.currentSet

            if (setIndex != currentSet.index || cardController.isComplete()) {
                if (!existingResult) {
                    showRestTimer()
                    setCardComplete(card, cardController.isComplete())
                }
            }
        }
    }

    /**
     * A null workoutSessionId means a new session is created. fromScreen "plan" links that new
     * session to the plan.
     */
    data class Params(
        val planId: String?,
        val dayId: String,
        val name: String,
        val type: WorkoutSessionType,
        val workoutSessionId: String?,
        val store: PreferenceAccessor,
        val fromScreen: String?
    )

    /**
     * duration is in seconds, as passed to setDurationInSeconds.
     */
    data class RestTimerSetting(
        val duration: Int,
        val enabled: Boolean,
        val soundEnabled: Boolean
    )

    companion object {
        const val TAG = "PERFORM"
        const val MILLISECONDS = 1000
    }
}

// Starts an async findFirst query and suspends until the result has been loaded.
private suspend fun <T : RealmObject, S : RealmQuery<T>> S.findFirstAwait(): T {
    // The listener removes itself before resuming, so the coroutine resumes once, with the first
    // loaded value.
    return suspendCancellableCoroutine { cont ->
        val result: T = this.findFirstAsync()
        result.addChangeListener(object : RealmChangeListener<T> {
            override fun onChange(t: T) {
                result.removeChangeListener(this)
                cont.resume(t)
            }
        })
    }
}
