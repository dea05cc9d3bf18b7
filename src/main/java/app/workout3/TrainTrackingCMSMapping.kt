/*
 * Turns a workout model into the tracking sections, rounds, exercise groups and per-set input
 * fields used while training. mapSections runs parseExerciseGroup once for each of the warmup,
 * main and cooldown lists. parseExerciseGroup turns each group into a round and passes its steps
 * to parseExerciseSteps, which builds one TrackingSet per target index through buildTrackingSet.
 * Each set's fields combine the planned values returned by fetchPlan, earlier input keyed by
 * SetIdentifier, and a cascading weight state that all sets of one step share and that
 * TrainWorkoutCache can restore.
 */
package app.workout3

import com.gartedor.fitness.R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.data.workout.ExerciseType2 as ExerciseSetStepType
import app.train.LegacyRecordedExerciseHelperImpl as LegacyRecordedExerciseHelper
import app.plan4.ExerciseGroup2
import app.plan4.ExerciseStep2
import app.plan4.WorkoutDataModel
import cache.TrainWorkoutCache
import app.train2.SyncRepository
import app.workout.session2.InputFormatter as TimeFormatter
import app.goal.MediaGender as Gender
import core.utils.ResourceStringProvider
import core.utils.StringProvider
import kotlin.math.max
import tracking2.InputData
import tracking2.InputField
import tracking2.SetIdentifier
import tracking2.TrackingRound
import tracking2.TrackingSection
import tracking2.TrackingSet
import tracking2.TrackingSetGroup

/**
 * Keeps no per-workout state between calls: each step gets a fresh cascading weight state, and
 * everything else comes in as arguments or through the two injected collaborators.
 */
class TrainTrackingCMSMapping(
    resourceHelper: StringProvider,
    legacyRecordedExerciseHelper: LegacyRecordedExerciseHelper
) {
    private val timeFormatter = TimeFormatter()
    private val resourceHelper: StringProvider = resourceHelper
    /**
     * The helper is held through its SyncRepository type, and only its fetchPlan lookup is used
     * here, once per set.
     */
    private val legacyRecordedExerciseHelper: SyncRepository = legacyRecordedExerciseHelper

    private fun formatTime(input: String): String = timeFormatter.formatTime(input)

    /**
     * Builds the input fields for one set according to the step type. Weight gets a decimal weight
     * field plus a reps field, while Reps and Time each get a single field.
     */
    private suspend fun buildTrackingSet(
        sectionIndex: Int,
        roundIndex: Int,
        setIndex: Int,
        exerciseSetStep: ExerciseStep2,
        repeatSetIds: HashSet<SetIdentifier>?,
        recordedData: HashMap<SetIdentifier, InputData>,
        topLift: String?,
        cascadeWeight: MutableState<String>,
    ): TrackingSet {

        // This identifier is the key into recordedData, TrainWorkoutCache and repeatSetIds, so
        // mapping must produce the same indices on every run for stored input to match its set
        // again.
        val setIdentifier =
            SetIdentifier(
                stepId = exerciseSetStep.stepId,
                sectionId = sectionIndex,
                roundId = roundIndex,
                setId = setIndex
            )
        // May be null, and every later use of it falls back to targets or to empty text.
        val recordedExercise =
            legacyRecordedExerciseHelper.fetchPlan(
                id = exerciseSetStep.exerciseId, index = setIndex
            )
        val inputFields = mutableListOf<InputField>()

        // A missing entry is replaced by an empty InputData so the format calls below need no null
        // checks.
        val localData = recordedData[setIdentifier] ?: InputData()
        val repsResult = localData.reps

        // Restore the cascading weight from the cache
        if (TrainWorkoutCache.cache.containsKey(setIdentifier)) {
            // cascadeWeight is one state shared by every set of the step, so a cached value from a
            // later set overwrites one restored by an earlier set. Every field already bound to
            // that state then shows the newest value.
            cascadeWeight.value =
                TrainWorkoutCache.cache.getOrDefault(setIdentifier, "")
        }

        when (exerciseSetStep.type) {
            ExerciseSetStepType.Weight -> {
                val plannedWeight = recordedExercise?.input?.formatWeight()
                val recordedWeight = localData.formatWeight()
                // Recorded weight wins over planned weight, and whitespace-only input counts as
                // empty. For example, recorded "  " with planned "60" gives "60".
                val recordedWeightValue = recordedWeight.trim().ifEmpty { plannedWeight.orEmpty() }
                val weightState = mutableStateOf(TextFieldValue(text = ""))
                // Only a set with neither a recorded nor a planned weight is bound to the step's
                // shared cascade state. Other sets get a private empty state, so cascading never
                // covers a known value. The visible text starts empty, and the recorded weight is
                // staged in pendingText.
                val weightInput = InputField.DecimalInputField(
                    cascadedValue = if (recordedWeightValue.isEmpty()) cascadeWeight else mutableStateOf(""),
                    hintText = recordedWeightValue,
                    inputState = weightState,
                    setIdentifier = setIdentifier
                )
                weightInput.pendingText = recordedWeight
                inputFields.add(weightInput)

                // Recorded Reps Field
                val plannedReps = recordedExercise?.input?.reps?.toString().orEmpty()
                val repsValue = repsResult?.toString().orEmpty()
                // The reps hint is the planned reps, or else the max of this set's rep target, or
                // else empty. For example, with no plan and repTargets[1].max = 12, set 1 shows
                // "12".
                val placeholder = plannedReps.ifEmpty {
                    exerciseSetStep.repTargets?.getOrNull(setIndex)?.max?.toString().orEmpty()
                }
                // Unlike the weight field, the reps field starts filled with the recorded reps.
                val repState = mutableStateOf(TextFieldValue(text = repsValue))
                val repsField = InputField.ShortNumberField(
                    inputState = repState, hintText = placeholder
                )
                repsField.pendingText = repsValue
                inputFields.add(repsField)
            }

            ExerciseSetStepType.Reps -> {
                // Planned Reps Field
                val plannedReps = recordedExercise?.input?.reps?.toString().orEmpty()
                // This is the same hint chain as in the Weight branch: planned reps first, then
                // the rep target max for this index.
                val repsFallback = exerciseSetStep.repTargets?.getOrNull(setIndex)?.max?.toString().orEmpty()
                val repsPlaceholder = plannedReps.ifEmpty { repsFallback }
                var repsValue = ""
                // Null reps leave the text empty instead of producing the string "null".
                if (repsResult != null) {
                    repsValue = repsResult.toString()
                }
                val recordedReps = mutableStateOf(TextFieldValue(text = repsValue))

                val repsField = InputField.ShortNumberField(
                    inputState = recordedReps, hintText = repsPlaceholder
                )
                repsField.pendingText = repsValue
                inputFields.add(repsField)
            }

            ExerciseSetStepType.Time -> {
                val recordedTime2 = recordedExercise?.input?.formatDuration()
                val plannedTimeValue = exerciseSetStep.timeTargets?.getOrNull(setIndex)?.target
                // A target such as 90.0 becomes 90 seconds; a fractional part is dropped.
                val plannedTimeLong = plannedTimeValue?.toLong()
                val recordedTime = localData.formatDuration()
                // A planned duration from fetchPlan takes priority; otherwise the target in
                // seconds is split into hours, minutes and seconds. For example, 3725 gives 1, 2
                // and 5, so the formatter receives "01:02:05". With neither value present, the
                // hint is empty.
                val plannedTimeReal = recordedTime2?.let { formatTime(it) } ?: plannedTimeLong?.let { plannedSeconds ->
                    val hours = plannedSeconds / 3600
                    val minutes = (plannedSeconds % 3600) / 60
                    val seconds = plannedSeconds % 60
                    formatTime(String.format("%02d:%02d:%02d", hours, minutes, seconds))
                }.orEmpty()
                val inputTextState = mutableStateOf(TextFieldValue(text = recordedTime))
                val recordedTime3 = InputField.TimeInputField(
                    inputState = inputTextState, hintText = plannedTimeReal
                )
                // Only the Time field is committed with empty text, and that happens before the
                // recorded duration is staged as pending text.
                recordedTime3.commitInput(txtIn = "")
                recordedTime3.pendingText = recordedTime
                inputFields.add(recordedTime3)

            }
        }
        // A null repeat set means no set is flagged as edited.
        val hasEdited = repeatSetIds?.contains(setIdentifier) ?: false
        // Set hasEdited for all input fields once, based on identifier
        inputFields.forEach { it.hasEdited = hasEdited }

        return TrackingSet(setIdentifier, inputFields, hasEdited, topLift)
    }


    /**
     * Each group becomes one round, numbered from 0 in list order within its section. The title
     * depends on the step count: 1 gives no title, 2 gives the super set text, 3 gives the tri-set
     * text, and any other count, including 0, gives the burnout text. Titles come from the
     * resourceProvider argument, not from the class field.
     */
    suspend fun parseExerciseGroup(
        group: List<ExerciseGroup2>,
        gender: Gender,
        resourceProvider: StringProvider,
        sectionIndex: Int,
        recordedRepeats: HashSet<SetIdentifier>?,
        oldData: HashMap<SetIdentifier, InputData>
    ): List<TrackingRound> {

        val rounds = mutableListOf<TrackingRound>()
        var roundCounter = 0
        group.forEach { round ->
            val roundTitle: String? = when (round.steps.size) {
                1 -> null
                2 -> resourceProvider.getString(R.string.new_super_set_instructions)
                3 -> resourceProvider.getString(R.string.new_tri_set_instructions)
                else -> resourceProvider.getString(R.string.segment_burnout_description)
            }

            val trackingSets = parseExerciseSteps(
                round.steps,
                gender = gender,
                sectionIndex = sectionIndex,
                roundIndex = roundCounter,
                recordedRepeats,
                oldData
            )

            rounds.add(
                TrackingRound(
                    roundId = roundCounter,
                    roundName = roundTitle,
                    setGroups = trackingSets
                )
            )

            roundCounter++
        }
        return rounds
    }

    /**
     * Maps each step to a set group whose set count is the larger of its rep target count and time
     * target count. For example, 3 rep targets and null time targets give 3 sets, while null for
     * both gives a group with no sets.
     */
    private suspend fun parseExerciseSteps(
        steps: List<ExerciseStep2>,
        gender: Gender,
        sectionIndex: Int,
        roundIndex: Int,
        recordedRepeats: HashSet<SetIdentifier>?,
        data: HashMap<SetIdentifier, InputData>
    ): List<TrackingSetGroup> {
        var stepIndex = 0
        return steps.map() { exerciseSetStep: ExerciseStep2 ->
            val media =
                if (gender == Gender.Male) exerciseSetStep.maleMedia else exerciseSetStep.femaleMedia

            val trackingSets = mutableListOf<TrackingSet>()
            val repTargets = exerciseSetStep.repTargets.orEmpty()
            val timeTargets = exerciseSetStep.timeTargets.orEmpty()
            // A fresh state for each step keeps a cascaded weight inside one exercise, so it never
            // reaches the next step.
            val batchState = mutableStateOf("")
            val topLift = exerciseSetStep.topLift

            repeat(max(repTargets.size, timeTargets.size)) { setIndex ->
                val trackingSet = buildTrackingSet(
                    sectionIndex, roundIndex, setIndex, exerciseSetStep, recordedRepeats, data, topLift, batchState
                )
                trackingSets += trackingSet
            }

            val groupName = exerciseSetStep.name
            // The image and movement URLs are always turned into strings, while a null explanation
            // video URL stays null.
            val imageUrl = media.imageUrl.toString()
            val videoUrl = media.explanationVideoUrl?.toString()
            val demoVideoUrl = media.movementVideoUrl.toString()

            val trackingSetGroup = TrackingSetGroup(
                sets = trackingSets,
                exerciseName = groupName,
                imageUrl = imageUrl,
                exerciseId = exerciseSetStep.exerciseId,
                exerciseExplanationVideoUrl = videoUrl,
                exerciseMovementVideoUrl = demoVideoUrl,
                transcript = exerciseSetStep.transcript,
                repsTargets = repTargets,
                timeTargets = timeTargets,
                exerciseType = exerciseSetStep.type
            )
            stepIndex++
            trackingSetGroup
        }
    }


    /**
     * Sections are parsed one after another with ids 0, 1 and 2, and the same numbers go into
     * every SetIdentifier as sectionId. An empty section is left out without renumbering the rest,
     * so a workout without a warmup yields sections 1 and 2.
     */
    suspend fun mapSections(
        workoutData: WorkoutDataModel,
        gender: Gender,
        repeatSetIds: HashSet<SetIdentifier>?,
        recordedData: HashMap<SetIdentifier, InputData>
    ): List<TrackingSection> {
        val warmupRounds = parseExerciseGroup(
            workoutData.warmupExercises, gender, resourceHelper, 0, repeatSetIds, recordedData
        )
        val mainRounds = parseExerciseGroup(
            workoutData.exercises, gender, resourceHelper, 1, repeatSetIds, recordedData
        )
        val cooldownRounds = parseExerciseGroup(
            workoutData.cooldownExercises, gender, resourceHelper, 2, repeatSetIds, recordedData
        )

        // Sections are added in the fixed order warmup, main, cooldown, whatever their contents.
        return buildList {
            if (warmupRounds.isNotEmpty()) add(
                TrackingSection(
                    id = 0,
                    title = resourceHelper.getString(R.string.warmup_title),
                    rounds = warmupRounds
                )
            )
            if (mainRounds.isNotEmpty()) add(
                TrackingSection(
                    id = 1, title = resourceHelper.getString(R.string.main_set_title), rounds = mainRounds
                )
            )
            if (cooldownRounds.isNotEmpty()) add(
                TrackingSection(
                    id = 2,
                    title = resourceHelper.getString(R.string.cooldown_title),
                    rounds = cooldownRounds
                )
            )

        }
    }
}
