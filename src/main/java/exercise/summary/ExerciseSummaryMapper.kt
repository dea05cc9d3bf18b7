/*
 * Builds per-set display rows for a workout summary from recorded exercise data.
 * toWorkoutCompletedSummary runs toGroupSummaries on the warm-up, main and cool-down lists and
 * packs the results with session metadata. toGroupSummaries walks each non-superset group together
 * with its supersets and picks a row format from the type of each step's first recorded set. It
 * flags at most one best set per step, caps rows at the group's required set count, and pads with
 * blank rows up to that count.
 */
package exercise.summary

import app.goal.WeightUnit
import app.goal.toCode
import app.weight.WeightFormatter
import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.WorkoutSessionDataModel

import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter

import java.util.Locale

import kotlin.math.min

import app.util.StringFormatter

/**
 * Generates the model required for the summary view to render for
 * a particular workout.
 */
object ExerciseSummaryMapper {
    /**
     * Placeholder shown for any weight, reps or duration column that has no value, and in every
     * padded row.
     */
    private const val BLANK_VALUE_DISPLAY = "-"
    /**
     * Multiplier applied to kilogram weights when the formatter's unit is not metric.
     */
    private const val KILOS_TO_LBS = 2.204622621
    private const val LBS_INCREMENT = 0.25

    /**
     * Convert a list of recorded exercise data model groups into their corresponding
     * [ExerciseGroupSummary] models.
     *
     * Exercise data models can either be Cool-down or Warm-up workout groups
     * or Main workout groups (which includes supersets)
     *
     * @param list list of recorded exercise models to convert (entire group)
     * @param unit unit for formatting weight results
     */
    fun toGroupSummaries(
        list: List<RecordedExerciseDataModel>,
        unit: WeightUnit
    ): ArrayList<ExerciseGroupSummary> {
        // One formatter per call; its unit decides both the weight conversion and the unit text on
        // every weight row.
        val formatter = WeightFormatter(unit)
        val result = ArrayList<ExerciseGroupSummary>()

        // Supersets are skipped here because each one enters the output through the
        // associatedSupersets of its main group, so a superset not listed there is not shown.
        val mainExerciseGroups = list.filter { !it.isSuperset }
        for (exerciseGroup in mainExerciseGroups) {
            // Every step in the group, supersets included, uses this count from the main group,
            // either by capping recorded sets or by padding blank rows.
            val requiredSetCount = exerciseGroup.requiredNumberOfSets
            val stepsInGroup = mutableListOf<RecordedExerciseDataModel>()
            // The summary lists the main exercise first, then its supersets in their listed order.
            stepsInGroup.add(exerciseGroup)
            stepsInGroup.addAll(exerciseGroup.associatedSupersets)
            val stepSummaries = stepsInGroup.map { step ->
                val sets = step.sets
                // The first set decides the format for every set of the step; a step with no sets
                // gets null and shows only blank rows.
                val exerciseType = if (step.sets.isNotEmpty()) step.sets.first().exerciseType else null

                // create results from recorded sets
                val results = mutableListOf<ExerciseResultSummary>()
                when (exerciseType) {
                    null -> {
                        // no result data; create for required # of sets
                    }

                    ExerciseType.Weight -> {
                        // Missing reps count as 0, so they display as the blank marker and still
                        // take part in the best-set ranking.
                        val resultTuples = sets.map { (it.reps ?: 0) to it.weighInKg }
                        // Sorts ascending by weight, then by reps, so the last pair is the
                        // heaviest set, with the most reps among equal weights; e.g. (12, 60.0),
                        // (10, 50.0), (8, 60.0) sorts to (10, 50.0), (8, 60.0), (12, 60.0).
                        val sortedWeightResults = resultTuples.sortedWith(
                            compareBy(
                                SecondSelector(),
                                FirstSelector()
                            )
                        )

                        // determine best result
                        val bestResult = if (sortedWeightResults.size <= 1)
                            // The list cannot be empty here because the type came from its first
                            // set, so a lone set is always its own best.
                            sortedWeightResults.last()
                        else if (sortedWeightResults[sortedWeightResults.lastIndex] == sortedWeightResults[sortedWeightResults.lastIndex - 1])
                            // A tie for the top pair marks no set; e.g. two sets of 8 reps at 60.0
                            // kg both lose the best flag.
                            null // neither is best
                        else
                            sortedWeightResults.last()

                        // if more than required number exist, cap to required # of sets
                        val setCountToProcess = min(requiredSetCount, sets.size)
                        // Best is chosen from all recorded sets, but only the first
                        // requiredSetCount sets become rows, so a best set past the cap flags no
                        // row.
                        for (setIndex in 0 until setCountToProcess) {
                            val set = sets.getOrNull(setIndex) ?: break
                            val reps = set.reps ?: 0
                            var weight = set.weighInKg

                            // Matches on reps and the kilogram weight before any conversion below,
                            // so the comparison uses the same values that were sorted.
                            val isBest = bestResult != null && bestResult.first == reps && bestResult.second == weight
                            // format the weight for user unit
                            val weightValueDisplay = if (weight == 0.0)
                                BLANK_VALUE_DISPLAY
                            else {
                                if (formatter.unit != WeightUnit.Metric) {
                                    // Converts kilograms to pounds for non-metric units; the
                                    // number text then comes from the formatter's number format.
                                    weight = weight * KILOS_TO_LBS / LBS_INCREMENT * LBS_INCREMENT
                                }
                                val weightText =
                                    formatter.numberFormat.value.format(weight)
                                // The unit code is lowercased with the default locale and joined
                                // to the number text.
                                val unitText = formatter.unit.toCode().lowercase(Locale.getDefault())
                                StringFormatter.join(weightText, unitText)
                            }

                            // Zero or missing reps show the blank marker rather than 0.
                            val repsText =
                                if (reps == 0)
                                    BLANK_VALUE_DISPLAY
                                else
                                    reps.toString()

                            // Recorded sets are always marked completed, whatever the step's own
                            // completion state.
                            val summary =
                                ExerciseResultSummary(
                                    weightValueDisplay,
                                    repsText,
                                    isBest,
                                    true
                                )
                            results.add(summary)
                        }
                    }

                    ExerciseType.Reps -> {
                        // Same best-set rule as for weights, ranked by reps alone: the highest
                        // count wins unless two sets share it.
                        val repResults = sets.map { it.reps ?: 0 }
                        val sortedRepResults = repResults.sortedBy { it }

                        // determine best result
                        val bestResult = if (sortedRepResults.size <= 1)
                            sortedRepResults.last()
                        else if (sortedRepResults[sortedRepResults.lastIndex] == sortedRepResults[sortedRepResults.lastIndex - 1])
                            null
                        else
                            sortedRepResults.last()
                        val setCountToProcess = min(requiredSetCount, sets.size)
                        for (index in 0 until setCountToProcess) {
                            val set = sets.getOrNull(index) ?: break
                            val reps = set.reps ?: 0
                            // A non-null best is unique among all sets, so at most one shown row
                            // gets the flag.
                            val isBest = bestResult != null && bestResult == reps
                            val repsText = if (reps == 0) {
                                BLANK_VALUE_DISPLAY
                            } else {
                                reps.toString()
                            }
                            // Reps sets carry no weight, so the value column holds the blank
                            // marker.
                            results.add(
                                ExerciseResultSummary(
                                    BLANK_VALUE_DISPLAY,
                                    repsText,
                                    isBest,
                                    true
                                )
                            )
                        }
                    }
                    ExerciseType.Time -> {
                        // Missing durations rank as 0.0; the longest duration is best unless two
                        // sets tie for it.
                        val timeResults = sets.map { it.duration ?: 0.0 }
                        val sortedDurationResults = timeResults.sortedBy { it }

                        // determine best result
                        val bestResult = if (sortedDurationResults.size <= 1)
                            sortedDurationResults.last()
                        else if (sortedDurationResults[sortedDurationResults.lastIndex] == sortedDurationResults[sortedDurationResults.lastIndex - 1])
                            null // neither is best
                        else
                            sortedDurationResults.last()
                        val setCountToProcess = min(requiredSetCount, sets.size)
                        for (index in 0 until setCountToProcess) {
                            val set = sets.getOrNull(index) ?: break
                            // Compares the raw duration with the ranked value, while the display
                            // text is built from durationInSeconds.
                            val isBest = bestResult != null && set.duration == bestResult
                            val durationDisplay =
                                    WorkoutSummaryFormatter.durationShortForWorkoutSummary(set.durationInSeconds)
                            // Time sets show their duration in the value column and the blank
                            // marker in the reps column.
                            results.add(
                                ExerciseResultSummary(
                                    durationDisplay,
                                    BLANK_VALUE_DISPLAY,
                                    isBest,
                                    true
                                )
                            )
                        }
                    }
                }

                // fill the rest of the sets with blank labels but match the same
                // completion state of the step
                for (index in results.size until requiredSetCount) {
                    // Padding example: with 4 required sets and two recorded rows, two blank rows
                    // are added carrying step.isComplete; once results reach the count, nothing is
                    // added.
                    results.add(
                        ExerciseResultSummary(
                            BLANK_VALUE_DISPLAY,
                            BLANK_VALUE_DISPLAY,
                            false,
                            step.isComplete
                        )
                    )
                }

                val summary =
                    ExerciseSummary(
                        step.name,
                        results
                    )
                summary
            }

            // One group summary per main group, keeping that group's type.
            result.add(ExerciseGroupSummary(exerciseGroup.groupType, stepSummaries))
        }

        return result
    }

    /**
     * Convert a completed workout session data model to a WorkoutCompletedSummary model.
     *
     * @param session completed workout session data model
     * @param unit unit for formatting weight results
     */
    fun toWorkoutCompletedSummary(
        session: WorkoutSessionDataModel,
        unit: WeightUnit
    ): WorkoutCompletedSummary {

        // The three sections are converted separately with the same unit, and each keeps its own
        // group order.
        val warmUpExercises = toGroupSummaries(session.warmUpExercises, unit)
        val mainExercises = toGroupSummaries(session.mainExercises, unit)
        val coolDownExercises = toGroupSummaries(session.coolDownExercises, unit)

        // Null plan and day names become empty strings, and percentageOfVideoWatched is always 0
        // from this mapper.
        return WorkoutCompletedSummary(
            sessionId = session.sessionId,
            planId = session.planId,
            dayId = session.workoutId,
            planName = session.planName ?: "",
            dayName = session.dayName ?: "",
            dateStarted = session.dateStarted,
            duration = session.duration,
            percentageOfVideoWatched = 0,
            workoutType = session.workoutType,
            warmUp = warmUpExercises,
            exercises = mainExercises,
            coolDown = coolDownExercises
        )
    }
}
