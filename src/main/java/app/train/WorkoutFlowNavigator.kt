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
import app.train2.ElteTorResult
import app.training.ExerciseTypeResolver
import app.training.TrainSection
import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.NordaTiaDataModel
import app.workoutsession.SectionType
import app.workout.session.WorkoutSessionRepository
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.GarneBex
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

class WorkoutFlowNavigator(
    private val resourcesHelper: StringProvider,
    private val planDataRepository: PlanRepository,
    private val legacyDataMapper: ExerciseTypeResolver,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val dateProvider: DateProvider,
    private val userSettingRepository: UserSettingRepository,
) : TrainingScreenHandler {

    override suspend fun saveWorkoutResult(
        navController: NavController,
        trainingSession: ElteTorResult?,
        source: String?,
        shouldOpenSettings: Boolean,
        activity: FragmentActivity,
        onComplete: suspend () -> Unit,
    ) {
        // A null session means there is nothing to save, so the screen just closes. onComplete
        // runs before navigateUp, matching the other early exits.
        if (trainingSession == null) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            onComplete.invoke()
            navController.navigateUp()
            return
        }

        // The plan is fetched only when planId is set, and it is used only to compute
        // workoutNumber.
        val plan = trainingSession.planId?.let {
            planDataRepository.getPlan(it)
        }

        val checkListWorkoutMap = trainingSession.exerciseSectionsForCheckListMode.map { section ->
            TrainSection(
                sectionType = when (section.id) {
                    // In checklist mode any section id other than 0 or 1 is treated as CoolDown.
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
            val mainSections = exerciseSectionsForTrackingMode.filter { it.sectionId == 1 }
            // Only main-section sets (sectionId 1) count. A session with only warm-up or cool-down
            // sets completed is not saved.
            atLeastOneSetCompleted = mainSections.any { section ->
                section.rounds.any { round ->
                    round.setGroups.any { exerciseSet ->
                        exerciseSet.sets.any { it.isComplete }
                    }
                }
            }
            if (atLeastOneSetCompleted) {
                exerciseSectionsForTrackingMode.forEach { section ->
                    val sectionType = when (section.sectionId) {
                        0 -> SectionType.WarmUp
                        2 -> SectionType.CoolDown
                        else -> SectionType.Main
                    }

                    section.rounds.forEach { round ->
                        val roundExerciseList = mutableListOf<RecordedExerciseDataModel>()
                        val isMultiSet = round.setGroups.size > 1
                        round.setGroups.forEachIndexed { index, setGroup ->
                            val recordedSets = mutableListOf<NordaTiaDataModel>()
                            // This stays true only if every set is complete, so a group with no
                            // sets also counts as all complete.
                            var areAllSetsComplete = true
                            setGroup.sets.forEachIndexed { setIndex, set ->
                                if (set.isComplete) {
                                    // Incomplete sets are left out of recordedSets. setIndex keeps
                                    // each kept set's original position, so indices can have gaps.
                                    val summary = set.toSummary()
                                    val garneBex = set.garneBex?.let { GarneBex.parse(it) }
                                    val exerciseType = legacyDataMapper.resolveExerciseType(set)
                                    // A missing rep count becomes 0 inside the result. The model's
                                    // reps field below still gets the raw nullable value.
                                    val reps = summary.reps ?: 0

                                    val result = when (exerciseType) {
                                        ExerciseType.Reps -> ExerciseResult.Reps(
                                            reps,
                                            setIndex,
                                        )

                                        ExerciseType.Weight -> ExerciseResult.Weight(
                                            toMetricWeight(summary.weight ?: 0.0, currentWeightUnit),
                                            reps,
                                            setIndex,
                                        )

                                        ExerciseType.Time -> ExerciseResult.Time(
                                            (summary.time ?: 0L).toDouble(),
                                            reps,
                                            setIndex,
                                        )
                                    }

                                    recordedSets.add(
                                        NordaTiaDataModel(
                                            setId = set.identifier.id,
                                            exerciseId = setGroup.exerciseId,
                                            garneBex = garneBex,
                                            result = result,
                                            exerciseType = exerciseType,
                                            reps = summary.reps,
                                            weight = toMetricWeight(summary.weight ?: 0.0, currentWeightUnit),
                                            rawTime = null,
                                            timeInSeconds = summary.time ?: 0,
                                        ),
                                    )
                                } else {
                                    areAllSetsComplete = false
                                }
                            }

                            // A group counts as main if it is the first in its round or has
                            // exactly one set. For example, a second group with a single set is
                            // also flagged main.
                            val isMainGroup = setGroup.sets.size == 1 || index == 0
                            val exerciseModel = RecordedExerciseDataModel(
                                id = setGroup.exerciseId,
                                exerciseId = setGroup.exerciseId,
                                name = setGroup.exerciseName,
                                sets = recordedSets,
                                isMainGroup = isMainGroup,
                                sectionType = sectionType,
                                associatedSupersets = listOf(),
                                exercisesCount = setGroup.sets.size,
                                multiSet = isMultiSet,
                                exerciseGroupType = ExerciseGroupType.fromCount(
                                    exerciseSectionsForTrackingMode.size,
                                ),
                                allSetsComplete = areAllSetsComplete,
                            )

                            // Later groups of a round are attached to the round's first exercise as supersets.
                            if (index > 0) {
                                // first() cannot fail here because index 0 always adds an entry
                                // before later groups are reached.
                                val mainExercise = roundExerciseList.first()
                                val associatedSupersets =
                                    mainExercise.associatedSupersets.toMutableList().apply {
                                        add(exerciseModel)
                                    }
                                // The round's first entry is replaced with a copy carrying the
                                // extended superset list. It stays at position 0, and later groups
                                // are not added as separate entries.
                                roundExerciseList[0] = RecordedExerciseDataModel.copyWithSupersets(
                                    exercise = mainExercise,
                                    supersets = associatedSupersets,
                                )
                            } else {
                                roundExerciseList.add(exerciseModel)
                            }
                        }
                        recordedExerciseModelList.addAll(roundExerciseList)
                    }
                }
            }
        } else {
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
                        // A round with no set groups adds nothing.
                        group?.sets?.forEachIndexed { index, set ->
                            val isMainGroup = group.sets.size == 1 || index == 0
                            val exercise = RecordedExerciseDataModel(
                                id = set.identifier.id,
                                exerciseId = set.exerciseId,
                                name = set.exerciseName,
                                sets = mutableListOf(),
                                isMainGroup = isMainGroup,
                                sectionType = section.sectionType,
                                associatedSupersets = listOf(),
                                exercisesCount = round.setGroups.size,
                                multiSet = isMultiSet,
                                exerciseGroupType = ExerciseGroupType.fromCount(
                                    checkListWorkoutMap.size,
                                ),
                                allSetsComplete = set.isComplete,
                            )
                            // Sets after the first are attached as supersets of the round's first
                            // entry, the same way as in tracking mode.
                            if (index > 0) {
                                val mainExercise = roundExerciseList.first()
                                val associatedSupersets =
                                    mainExercise.associatedSupersets.toMutableList().apply {
                                        add(exercise)
                                    }
                                roundExerciseList[0] = RecordedExerciseDataModel.copyWithSupersets(
                                    exercise = mainExercise,
                                    supersets = associatedSupersets,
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
        // Both modes exit here when no main set was completed, so createSession is never called
        // for an empty workout.
        if (!atLeastOneSetCompleted) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            onComplete.invoke()
            navController.navigateUp()
            return
        }
        // The plan id and name are stored only when source is exactly "plan". workoutNumber still
        // uses the plan whatever the source.
        val isSourcePlan = source == "plan"
        val summary = workoutSessionRepository.createSession(
            workoutId = trainingSession.workoutId,
            workoutName = trainingSession.workoutName,
            planId = if (isSourcePlan) trainingSession.planId else null,
            planName = if (isSourcePlan) trainingSession.planName else null,
            workoutNumber = plan?.workoutIds?.indexOf(trainingSession.workoutId)?.inc()
                ?.takeIf { plan?.workoutIds?.contains(trainingSession.workoutId) == true } ?: 0,
            sessionType = WorkoutSessionType.Athlete,
            exercises = recordedExerciseModelList,
            startedAt = trainingSession.startTime,
            // Abandoned sessions end at the last interaction before the app went to the background.
            duration = if (trainingSession.isAbandoned) {
                // An abandoned session without a recorded last interaction gets a duration of 0.
                trainingSession.lastInteractionTimeBeforeMovedToBackground?.let {
                    // toSeconds truncates, so 90,999 ms becomes 90 seconds.
                    TimeUnit.MILLISECONDS.toSeconds(
                        it.time - trainingSession.startTime.time,
                    )
                } ?: 0
            } else {
                TimeUnit.MILLISECONDS.toSeconds(
                    dateProvider.now().time - trainingSession.startTime.time,
                )
            },
        )
        // onComplete runs after the save attempt and before any navigation, whether or not a
        // summary came back.
        onComplete.invoke()
        if (summary == null) {
            if (shouldOpenSettings) {
                openSettings(activity)
            }
            navController.navigateUp()
            return
        }

        // The unit is read again here and is used only to format the summary. Saved weights are
        // already in kilograms.
        val weightUnit = userSettingRepository.getWeightUnit()
        navController.navigate(
            ActionShowWorkoutSummary(
                cyvoVanSummary = ExerciseSummaryMapper.toCyvoVanSummary(
                    exerciseSummary = summary,
                    weightUnit = weightUnit,
                ),
                poses = summary.totalSets,
            ),
        )
    }

    // Weights entered in pounds are converted to kilograms, rounded to three decimals.
    private fun toMetricWeight(weight: Double, unit: WeightUnit): Double {
        if (unit == WeightUnit.Metric) {
            return weight
        }
        var multiplier = 1.0
        // This makes multiplier 1000, which gives three decimal places.
        repeat(3) { multiplier *= 10 }
        // For example, 100 lb / 2.204622621 = 45.359237…, then × 1000 = 45359.237…, rounded to
        // 45359, then / 1000 = 45.359 kg.
        return round(weight / 2.204622621 * multiplier) / multiplier
    }

    /**
     * The current activity is finished after the new one starts, so back navigation does not
     * return to it.
     */
    override fun openSettings(activity: Activity) {
        activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
        activity.finish()
    }

    override fun trackWorkoutEvent(
        navController: NavController,
        workoutId: String,
        planId: String?,
        planName: String?,
        workoutName: String?,
    ) {
        navController.navigate(
            ActionLaunchTrain(
                workoutId = workoutId,
                planId = planId,
                planName = planName,
                isSourcePlan = false,
                workoutName = workoutName,
            ),
        )
    }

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
        // The group type comes from the total number of exercises in the list.
        val exerciseGroupType = ExerciseGroupType.fromCount(exerciseList.size)
        exerciseList.forEach { exercise ->
            val videoUrls = ExerciseMedia(
                videoUrlMP4 = URL(exercise.videoUrlMP4),
                thumbnailUrl = exercise.thumbnailUrl?.let { URL(it) },
                videoUrlHLS = URL(exercise.videoUrlHLS),
            )
            exerciseExplanationList.add(
                ExerciseExplanation(
                    stepId = exercise.stepId,
                    exerciseGroupType = exerciseGroupType,
                    name = exercise.name,
                    videoUrls = videoUrls,
                    equipment = exercise.equipment.name,
                ),
            )
        }

        val explanations = ExplanationPlaylist(
            name = resourcesHelper.getString(R.string.explanation_list_title_what_to_do),
            initialStepsExpanded = true,
            exercises = exerciseExplanationList,
            analyticsMeta = ExplanationPlaylist.AnalyticsMeta(
                eventArea = "In Workout",
                planId = planId ?: "",
                planName = planName ?: "",
                formatType = workoutFormatType ?: "",
                workoutName = workoutName,
                planFinished = false,
                workoutReference = workoutId,
                poseSource = poseSource,
                poseWorkout = poseWorkout,
                poseTotal = poseTotal,
            ),
        )
        navController.navigate(
            ActionShowExplanations(
                explanations = explanations,
                startFrom = explanations.exercises.indexOfFirst { it.stepId == stepId },
            ),
        )
    }
}
