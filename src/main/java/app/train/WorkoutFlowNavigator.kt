/*
 * Turns the outcome of a training screen into navigation: it records a finished workout and shows
 * its summary, relaunches training, or opens an explanation playlist. saveWorkoutResult reads the
 * session in one of two modes and builds RecordedExerciseDataModel trees, where the later groups
 * of a round hang under its first exercise. It hands these, with the plan position and duration,
 * to the session repository and then shows the summary. Every early exit of that method calls
 * onComplete and navigateUp, and openSettings as well when the caller asks for it. Weights are
 * recorded in kilograms, so pound values pass through toMetricWeight first.
 */
package app.train

import com.gartedor.fitness.R

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.di.ActionLaunchTrain
import app.goal.WeightUnit
import app.resources.StringProvider
import app.train2.TrainingScreenHandler
import app.train2.TrainWorkoutResult
import app.training.ExerciseTypeResolver
import app.training.TrainSection
import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.RecordedSetDataModel
import app.workoutsession.SectionType
import app.workoutsession.WorkoutSessionDataModel
import app.workout.session.WorkoutSessionRepository
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity
import com.gartedor.fitness.ui.perform.ExerciseResult
import exercise.summary.ExerciseSummaryMapper
import contentful.sync.plan.PlanRepository
import core.utils.DateProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import repository.UserSettingRepository
import kotlin.math.round
import tracking2.Exercise
import train.ui.ActionShowExplanations
import train.ui.ActionShowWorkoutSummary

/**
 * Implements TrainingScreenHandler with repositories to look up plans, resolve exercise types,
 * persist sessions and read the user's weight unit; it keeps no state of its own between calls.
 */
class WorkoutFlowNavigator(
    private val resourcesHelper: StringProvider,
    private val planDataRepository: PlanRepository,
    private val legacyDataMapper: ExerciseTypeResolver,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val dateProvider: DateProvider,
    private val userSettingRepository: UserSettingRepository,
) : TrainingScreenHandler {

    /**
     * Suspends while the plan and the session are read or written; navigation happens only after
     * these calls return, on the navController passed in.
     */
    override suspend fun saveWorkoutResult(
        navController: NavController,
        trainingSession: TrainWorkoutResult?,
        source: String?,
        shouldOpenSettings: Boolean,
        activity: FragmentActivity,
        onComplete: suspend () -> Unit,
    ) {
        // With no result there is nothing to record, so the screen is left at once.
        if (trainingSession == null) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            onComplete.invoke()
            navController.navigateUp()
            return
        }

        // The plan is only needed to find the workout's position in its schedule; without a plan
        // id it stays null and that position becomes 0.
        val plan = trainingSession.planId?.let {
            planDataRepository.getPlan(it)
        }

        // Checklist sections are typed by id: 0 is warm-up, 1 is main, and any other id, not only
        // 2, is cool-down.
        val checkListWorkoutMap = trainingSession.exerciseSectionsForCheckListMode.map { section ->
            TrainSection(
                sectionType = when (section.id) {
                    0 -> SectionType.WarmUp
                    1 -> SectionType.Main
                    else -> SectionType.CoolDown
                },
                round = section.rounds,
            )
        }

        var atLeastOneSetCompleted = false
        val recordedExerciseModelList = mutableListOf<RecordedExerciseDataModel>()
        if (trainingSession.isInTrackingMode) {
            val currentWeightUnit = userSettingRepository.getWeightUnit()
            val exerciseSectionsForTrackingMode = trainingSession.exerciseSectionsForTrackingMode
            val mainSections = exerciseSectionsForTrackingMode.filter { it.id == 1 }
            // Only sections with id 1 decide whether anything is saved, so a session whose
            // completed sets lie only in warm-up or cool-down is treated as empty.
            atLeastOneSetCompleted = mainSections.any { section ->
                section.rounds.any { round ->
                    round.setGroups.any { exerciseSet ->
                        exerciseSet.sets.any { it.isComplete }
                    }
                }
            }
            if (atLeastOneSetCompleted) {
                // Once one main set is complete, every section is recorded, warm-up and cool-down
                // included.
                exerciseSectionsForTrackingMode.forEach { section ->
                    val sectionType = when (section.id) {
                        0 -> SectionType.WarmUp
                        2 -> SectionType.CoolDown
                        else -> SectionType.Main
                    }

                    section.rounds.forEach { round ->
                        val roundExerciseList = mutableListOf<RecordedExerciseDataModel>()
                        // More than one set group in a round marks every exercise of that round as
                        // part of a superset.
                        val isMultiSet = round.setGroups.size > 1
                        round.setGroups.forEachIndexed { index, setGroup ->
                            val recordedSets = mutableListOf<RecordedSetDataModel>()
                            var areAllSetsComplete = true
                            // Only completed sets are recorded, but setIndex is the position among
                            // all sets, so completing the first and third of three sets gives
                            // results with indices 0 and 2.
                            setGroup.sets.forEachIndexed { setIndex, set ->
                                if (set.isComplete) {
                                    val summary = set.toSummary()
                                    val topLift = set.topLift?.let { TopLift.parse(it) }
                                    val exerciseType = legacyDataMapper.resolveExerciseType(set)
                                    // Missing summary values fall back to zero, so a completed set
                                    // with no reps entered is still recorded with 0 reps.
                                    val reps = summary.reps ?: 0

                                    val result = when (exerciseType) {
                                        ExerciseType.Reps -> ExerciseResult.Reps(
                                            reps,
                                            setIndex,
                                        )

                                        // Weight results carry kilograms: 100 lb becomes 45.359
                                        // here and in weighInKg below.
                                        ExerciseType.Weight -> ExerciseResult.Weight(
                                            toMetricWeight(summary.weight ?: 0.0, currentWeightUnit),
                                            reps,
                                            setIndex,
                                        )

                                        // The time from the summary is passed as a Double,
                                        // alongside the reps count.
                                        ExerciseType.Time -> ExerciseResult.Time(
                                            (summary.time ?: 0L).toDouble(),
                                            reps,
                                            setIndex,
                                        )
                                    }

                                    recordedSets.add(
                                        RecordedSetDataModel(
                                            stepId = set.identifier.stepId,
                                            exerciseId = setGroup.exerciseId,
                                            topLift = topLift,
                                            result = result,
                                            exerciseType = exerciseType,
                                            reps = summary.reps,
                                            weighInKg = toMetricWeight(summary.weight ?: 0.0, currentWeightUnit),
                                            duration = null,
                                            durationInSeconds = summary.time ?: 0,
                                        ),
                                    )
                                } else {
                                    // One unfinished set is enough to mark the whole group
                                    // incomplete, even though its finished sets are still kept.
                                    areAllSetsComplete = false
                                }
                            }

                            // True when the group has a single set or is the first group of its
                            // round, so a later group with one set also counts.
                            val isMainGroup = setGroup.sets.size == 1 || index == 0
                            // The group type is derived from the number of sections in the
                            // session, not from the groups in this round, so every exercise of a
                            // session gets the same value.
                            val exerciseModel = RecordedExerciseDataModel(
                                stepId = setGroup.exerciseId,
                                exerciseId = setGroup.exerciseId,
                                name = setGroup.exerciseName,
                                sets = recordedSets,
                                isSingleExercise = isMainGroup,
                                workoutSectionType = sectionType,
                                associatedSupersets = listOf(),
                                requiredNumberOfSets = setGroup.sets.size,
                                isSuperset = isMultiSet,
                                groupType = ExerciseGroupType.fromCount(
                                    exerciseSectionsForTrackingMode.size,
                                ),
                                isComplete = areAllSetsComplete,
                            )

                            // Later groups of a round are attached to the round's first exercise as supersets.
                            if (index > 0) {
                                // Index 0 always ran first, so the list holds the round's first
                                // exercise; it is replaced by a copy whose superset list has this
                                // group appended, which keeps each round to a single top-level
                                // entry.
                                val mainExercise = roundExerciseList.first()
                                val associatedSupersets =
                                    mainExercise.associatedSupersets.toMutableList().apply {
                                        add(exerciseModel)
                                    }
                                roundExerciseList[0] = mainExercise.copy(
                                    associatedSupersets = associatedSupersets,
                                )
                            } else {
                                roundExerciseList.add(exerciseModel)
                            }
                        }
                        // Rounds are appended in section order, then in round order.
                        recordedExerciseModelList.addAll(roundExerciseList)
                    }
                }
            }
        } else {
            // Sections come from the id map above, so this checks the sections with id 1.
            val mainSections = checkListWorkoutMap.filter { it.sectionType == SectionType.Main }
            atLeastOneSetCompleted = mainSections.any { section ->
                section.round.any { round ->
                    round.setGroups.any { group ->
                        group.sets.any { it.isComplete }
                    }
                }
            }
            if (atLeastOneSetCompleted) {
                checkListWorkoutMap.forEach { section ->
                    section.round.forEach { round ->
                        val group = round.setGroups.firstOrNull()
                        val roundExerciseList = mutableListOf<RecordedExerciseDataModel>()
                        val isMultiSet = round.setGroups.size > 1
                        // Here sets play the role that groups play in tracking mode: the first set
                        // is the round's top-level exercise and each later set is attached to it
                        // as a superset.
                        group?.sets?.forEachIndexed { index, set ->
                            val isMainGroup = group.sets.size == 1 || index == 0
                            // requiredNumberOfSets counts the round's set groups, and completion
                            // is taken from the single set rather than from a group.
                            val exercise = RecordedExerciseDataModel(
                                stepId = set.identifier.stepId,
                                exerciseId = set.exerciseId,
                                name = set.exerciseName,
                                sets = mutableListOf(),
                                isSingleExercise = isMainGroup,
                                workoutSectionType = section.sectionType,
                                associatedSupersets = listOf(),
                                requiredNumberOfSets = round.setGroups.size,
                                isSuperset = isMultiSet,
                                groupType = ExerciseGroupType.fromCount(
                                    checkListWorkoutMap.size,
                                ),
                                isComplete = set.isComplete,
                            )
                            if (index > 0) {
                                val mainExercise = roundExerciseList.first()
                                val associatedSupersets =
                                    mainExercise.associatedSupersets.toMutableList().apply {
                                        add(exercise)
                                    }
                                roundExerciseList[0] = mainExercise.copy(
                                    associatedSupersets = associatedSupersets,
                                )
                            } else {
                                roundExerciseList.add(exercise)
                            }
                        }
                        recordedExerciseModelList.addAll(roundExerciseList)
                    }
                }
            }
        }
        // With nothing worth saving, the screen is left just as when the result is null, and no
        // session is written.
        if (!atLeastOneSetCompleted) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            onComplete.invoke()
            navController.navigateUp()
            return
        }
        // Plan id and name are stored only when the workout was started from a plan; otherwise an
        // empty id and a null name are sent.
        val isSourcePlan = source == "plan"
        // The repository's parameters are in the session store's order: workout id, plan id,
        // workout name, plan name, workout number, type, exercises, start date and duration.
        val planWorkoutIds = plan?.schedule?.flatMap { day -> day.workouts.map { it.id } }
        // The workout number is its 1-based position in the plan's flattened schedule: with
        // schedule ids a, b, c, workout b gets 2, while a workout missing from the schedule or a
        // session without a plan gets 0.
        val summary: WorkoutSessionDataModel? = workoutSessionRepository.createWorkoutSessionDataModel(
            trainingSession.workoutId,
            (if (isSourcePlan) trainingSession.planId else null) ?: "",
            trainingSession.workoutName,
            if (isSourcePlan) trainingSession.planName else null,
            planWorkoutIds?.indexOf(trainingSession.workoutId)?.inc()
                ?.takeIf { planWorkoutIds.contains(trainingSession.workoutId) } ?: 0,
            WorkoutSessionType.Athlete,
            recordedExerciseModelList,
            trainingSession.startTime,
            // Abandoned sessions end at the last interaction before the app went to the background.
            if (trainingSession.isAbandoned) {
                // toSeconds truncates, so 90,500 ms after the start stores 90 seconds; an
                // abandoned session with no recorded interaction time stores 0.
                trainingSession.lastInteractionTimeBeforeMovedToBackground?.let {
                    TimeUnit.MILLISECONDS.toSeconds(
                        it.time - trainingSession.startTime.time,
                    )
                } ?: 0
            } else {
                // A finished session lasts until now, as given by the date provider.
                TimeUnit.MILLISECONDS.toSeconds(
                    dateProvider.now().time - trainingSession.startTime.time,
                )
            },
        )
        // onComplete runs after the repository call and before the null check, so it runs whether
        // or not a summary came back.
        onComplete.invoke()
        // Without a summary nothing can be shown, so the screen is left as on the other early
        // exits.
        if (summary == null) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            navController.navigateUp()
            return
        }

        // The unit is read again here for display; this read happens in both modes, while the one
        // above happens only in tracking mode.
        val weightUnit = userSettingRepository.getWeightUnit()
        // The summary screen also gets the completed share of all sets, and a session run in
        // checklist mode is marked as a simple workout.
        navController.navigate(
            ActionShowWorkoutSummary(
                summary = ExerciseSummaryMapper.toWorkoutCompletedSummary(
                    session = summary,
                    unit = weightUnit,
                ),
                percentageComplete = completedPercentage(trainingSession),
                isBeta = false,
                isSimpleWorkout = !trainingSession.isInTrackingMode,
                workoutStart = null,
                workoutEndType = null,
            ),
        )
    }

    // Share of the session's sets that were completed, in the mode the session was run in.
    private fun completedPercentage(session: TrainWorkoutResult): Int {
        // Both branches flatten sections, rounds, groups and sets into one list of completion
        // flags.
        val completion = if (session.isInTrackingMode) {
            session.exerciseSectionsForTrackingMode.flatMap { it.rounds }.flatMap { it.setGroups }.flatMap { it.sets }.map { it.isComplete }
        } else {
            session.exerciseSectionsForCheckListMode.flatMap { it.rounds }.flatMap { it.setGroups }.flatMap { it.sets }.map { it.isComplete }
        }
        // Integer division rounds down: 7 of 9 sets complete gives 700 / 9 = 77; with no sets at
        // all the result is 0 rather than a division by zero.
        return if (completion.isEmpty()) 0 else completion.count { it } * 100 / completion.size
    }

    // Weights entered in pounds are converted to kilograms, rounded to three decimals.
    private fun toMetricWeight(weight: Double, unit: WeightUnit): Double {
        // Metric values are returned unchanged; any other unit is treated as pounds.
        if (unit == WeightUnit.Metric) {
            return weight
        }
        var multiplier = 1.0
        // The multiplier ends at 1000, which sets the three decimal places.
        repeat(3) { multiplier *= 10 }
        // For 100 lb: 100 / 2.204622621 = 45.359237..., times 1000 rounds to 45359, and dividing
        // back gives 45.359.
        return round(weight / 2.204622621 * multiplier) / multiplier
    }

    /**
     * Starts ForceUpdateActivity and finishes the calling activity, so that activity is removed
     * from the back stack.
     */
    override fun openSettings(activity: Activity) {
        activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
        activity.finish()
    }

    /**
     * Opens training for a workout as a new, not in-progress session; the workoutName argument is
     * sent as fromScreen, and the action's own workoutName, format type and author are left null.
     */
    override fun trackWorkoutEvent(
        navController: NavController,
        workoutId: String,
        planId: String?,
        planName: String?,
        workoutName: String?,
    ) {
        navController.navigate(
            // The type selection screen passes the screen it was opened from as the last argument.
            ActionLaunchTrain(
                workoutId = workoutId,
                planId = planId,
                planName = planName,
                inProgress = false,
                fromScreen = workoutName,
                workoutFormatType = null,
                workoutName = null,
                authorName = null,
            ),
        )
    }

    /**
     * Builds an explanation playlist from the exercises and opens it at the exercise whose step id
     * matches stepId.
     */
    override fun showWorkoutSummary(
        navController: NavController,
        exerciseList: List<Exercise>,
        stepId: String,
        planId: String?,
        planName: String?,
        poseSource: String?,
        workoutId: String,
        workoutName: String,
        workoutFormatType: String?,
        poseWorkout: Int,
        poseTotal: Int,
    ) {
        val exerciseExplanationList = mutableListOf<ExerciseExplanation>()
        // One group type, derived from how many exercises are listed, is shared by every
        // explanation.
        val exerciseGroupType = ExerciseGroupType.fromCount(exerciseList.size)
        // The URL constructor throws on a malformed string, so a bad image or video address ends
        // the method before any navigation.
        exerciseList.forEach { exercise ->
            // An exercise without a movement video has no media to play.
            val videoUrls = exercise.movementVideoUrl?.let { movementVideoUrl ->
                ExerciseMedia(
                    imageUrl = URL(exercise.imageUrl),
                    movementVideoUrl = URL(movementVideoUrl),
                    explanationVideoUrl = exercise.explanationVideoUrl?.let { URL(it) },
                )
            }
            exerciseExplanationList.add(
                ExerciseExplanation(
                    stepId = exercise.setIdentifier.stepId,
                    type = exerciseGroupType,
                    name = exercise.exerciseTitle,
                    media = videoUrls,
                    transcript = exercise.transcript,
                ),
            )
        }

        // A null plan id or name becomes an empty string for analytics; poseWorkout is reported as
        // totalExerciseCount and poseTotal as contentCardPosition.
        val explanations = ExplanationPlaylist(
            title = resourcesHelper.getString(R.string.explanation_list_title_what_to_do),
            showFullVideos = true,
            exercises = exerciseExplanationList,
            analytics = ExplanationPlaylist.AnalyticsMeta(
                screen = "In Workout",
                planId = planId ?: "",
                planName = planName ?: "",
                authorName = poseSource,
                workoutName = workoutName,
                showingCustomExercise = false,
                workoutId = workoutId,
                workoutType = workoutFormatType,
                totalExerciseCount = poseWorkout,
                contentCardPosition = poseTotal,
            ),
        )
        // indexOfFirst returns -1 when no explanation has the given stepId, and that value is
        // passed on as the start index.
        navController.navigate(
            ActionShowExplanations(
                playlist = explanations,
                index = explanations.exercises.indexOfFirst { it.stepId == stepId },
            ),
        )
    }
}
