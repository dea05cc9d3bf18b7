/*
 * Turns plan exercise groups into tracking rounds. Each group becomes one Round, each target index
 * of the group's first step becomes one SetGroup, and each step with a rep or time target at that
 * index becomes one set. Set identifiers combine the caller's sectionId, the group's position and
 * the target index. They are checked against completedExList to mark sets as done. Targets become
 * display text: reps go through a quantity string, and times are shown as m:ss or h:mm:ss. The
 * round name comes from how many sets the first set group holds.
 */
package app.workout3

import com.gartedor.fitness.R

import app.plan4.ExerciseGroup2
import com.gartedor.contentful.sync.room.workout.RepsTarget
import com.gartedor.contentful.sync.room.workout.TimeTarget
import app.goal.MediaGender as Gender
import core.utils.StringProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import tracking2.Set as ExerciseSet
import tracking2.Round
import tracking2.SetGroup
import tracking2.SetIdentifier

class ExerciseSetsMapper(
    resourceHelper: StringProvider
) {

    val resourceHelper: StringProvider = resourceHelper

    /**
     * Keeps no state between calls and builds everything from its arguments, so the same input
     * always gives a fresh, independent list.
     */
    fun toSetGroups(
        sections: List<ExerciseGroup2>,
        gender: Gender,
        resourceHelper: StringProvider,
        sectionId: Int,
        completedExList: List<SetIdentifier>? = null
    ): ArrayList<Round> {

        val setGroups = arrayListOf<Round>()
        sections.forEachIndexed { index, section ->
            val groups = arrayListOf<SetGroup>()
            // Only the first step decides how many set groups the section gets. With 3 rep targets
            // and 2 time targets there, the section gets 3, and any targets other steps hold
            // beyond that count are never read.
            val repTargets = section.steps.firstOrNull()?.repTargets ?: emptyList()
            val timeTargets = section.steps.firstOrNull()?.timeTargets ?: emptyList()
            val setsCount = max(repTargets.size, timeTargets.size)

            for (roundIndex in 0 until setsCount) {
                val exerciseSets = arrayListOf<ExerciseSet>()

                section.steps.forEach { step ->

                    val repsTarget: RepsTarget? = step.repTargets?.getOrNull(roundIndex)
                    val durationTarget: TimeTarget? = step.timeTargets?.getOrNull(roundIndex)

                    // A step with neither target at this index is left out, so later set groups
                    // can hold fewer sets than earlier ones.
                    if (repsTarget != null || durationTarget != null) {
                        val media = if (gender == Gender.Male) step.maleMedia else step.femaleMedia
                        // roundId is the section's position in the list and setId is the target
                        // index, so one step gets a separate identifier for each target index.
                        val setIdentifier = SetIdentifier(
                            stepId = step.stepId,
                            sectionId = sectionId,
                            roundId = index,
                            setId = roundIndex
                        )
                        // With no completed list, every set starts incomplete; otherwise matching
                        // relies on SetIdentifier equality through contains.
                        val completed = completedExList?.contains(setIdentifier) ?: false
                        exerciseSets.add(
                            ExerciseSet(
                                identifier = setIdentifier,
                                isComplete = completed,
                                exerciseName = step.name,
                                imageUrl = media.imageUrl.toString(),
                                target = when {
                                    // Reps win when a step has both targets at this index, and
                                    // repsTarget.max is passed for both arguments of
                                    // getQuantityString.
                                    repsTarget != null -> resourceHelper.getQuantityString(
                                        repsTarget.max,
                                        repsTarget.max
                                    )
                                    durationTarget != null -> {
                                        // Example: 75 seconds gives 0 hours, 1 minute and 15
                                        // seconds, shown as 1:15, while 3725 seconds gives 1 hour,
                                        // 2 minutes and 5 seconds, shown as 1:02:05.
                                        val seconds = durationTarget.target.toLong()
                                        val hours = TimeUnit.SECONDS.toHours(seconds) % 60
                                        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
                                        val second = TimeUnit.SECONDS.toSeconds(seconds) % 60

                                        if (hours != 0L) {
                                            java.lang.String.format(
                                                "%01d:%02d:%02d",
                                                hours,
                                                minutes,
                                                second
                                            )
                                        } else {
                                            java.lang.String.format(
                                                Locale.getDefault(),
                                                "%01d:%02d",
                                                minutes,
                                                second
                                            )
                                        }
                                    }
                                    else -> ""
                                },
                                exerciseId = step.exerciseId,
                                exerciseExplanationVideoUrl = media.explanationVideoUrl?.toString(),
                                exerciseMovementVideoUrl = media.movementVideoUrl.toString(),
                                transcript = step.transcript
                            )
                        )
                    }
                }

                groups.add(
                    SetGroup(
                        id = roundIndex,
                        sets = exerciseSets,
                    )
                )
            }
            setGroups.add(
                Round(
                    id = index,
                    roundName = getRoundText(groups.firstOrNull()?.sets?.size ?: 0, resourceHelper),
                    setGroups = groups,
                )
            )
        }
        return setGroups
    }

    /**
     * Exactly one set gives null, so single-set rounds get no name; 0 and any count above 3 use
     * rounds_other.
     */
    private fun getRoundText(rounds: Int, resourceHelper: StringProvider) = when (rounds) {
        1 -> null
        2 -> resourceHelper.getString(R.string.rounds_2)
        3 -> resourceHelper.getString(R.string.rounds_3)
        else -> resourceHelper.getString(R.string.rounds_other)
    }


}
