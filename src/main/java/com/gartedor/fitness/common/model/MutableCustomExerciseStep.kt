/*
 * Holds an editable exercise step in a custom workout, with per-set targets in parallel lists
 * picked by exercise type: durations for Time, reps for Reps, and reps plus weights for Weight.
 * One factory builds a step with one blank set from a SimpleExercise; the other copies a given
 * number of sets of targets from any ExerciseStep. The set count is read from the list that
 * matches the type. Setting that count or removing a set changes all of that type's lists
 * together, so edits should go through these members to keep the lists aligned. Moshi serializes
 * the class from the annotated constructor fields.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.RepsTarget
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.customExercise.realmmodel.RecentlyUsedCustomExercise
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MutableCustomExerciseStep(
    @Json(name = "stepId") override val stepId:String,
    @Json(name = "name") override var name:String,
    @Json(name = "media")  override var media:GenderExerciseMedia? = null,
    @Json(name = "transcript")  override var transcript:String? = null,
    @Json(name = "exerciseId") override val exerciseId:String,
    @Json(name = "repTargets")  val repTargets:ArrayList<Int?> = arrayListOf(),
    @Json(name = "weightTargets") val weightTargets:ArrayList<Double?>? = null,
    @Json(name = "durationTargets") val durationTargets:ArrayList<Double?>? = null,
    @Json(name = "type") override var type:ExerciseType,
    @Json(name = "garneBex") override var topLift: TopLift? = null
) : ExerciseStep,Serializable {

    companion object {
        /**
         * Keeps the first 20 characters of the exercise id, then a dash and a random UUID. A
         * 36-character UUID id gives a 57-character step id. Any id shorter than 20 characters
         * makes substring throw.
         */
        fun generateId(exerciseId:String) : String = exerciseId.substring(0,20) + "-" + UUID.randomUUID().toString()
        /**
         * Gives the step a fresh stepId, so adding the same exercise twice yields distinct steps.
         * Each list the type uses starts with one null entry, which means one set with no target
         * yet.
         */
        fun newInstance(step:SimpleExercise) : MutableCustomExerciseStep {

            val repTargets : ArrayList<Int?>?
            val weightTargets : ArrayList<Double?>?
            val durationTargets : ArrayList<Double?>?

            when(step.type) {
                ExerciseType.Time -> {
                    // repTargets is non-nullable, so a Time step holds an empty rep list rather
                    // than null.
                    repTargets = arrayListOf()
                    weightTargets = null
                    durationTargets = arrayListOf(null)
                }
                ExerciseType.Weight -> {
                    repTargets = arrayListOf(null)
                    weightTargets = arrayListOf(null)
                    durationTargets = null
                }
                ExerciseType.Reps -> {
                    repTargets = arrayListOf(null)
                    weightTargets = null
                    durationTargets = null
                }
            }

            return  MutableCustomExerciseStep(
                stepId =  generateId(step.uuid),
                name = step.name,
                media = step.media,
                transcript = step.transcript,
                exerciseId = step.uuid,
                repTargets = repTargets,
                weightTargets = weightTargets,
                durationTargets = durationTargets,
                type = step.type,
                topLift = step.topLift
            )
        }

        /**
         * Keeps the source's stepId and asks the source for each set's targets, so null entries
         * appear wherever the source has none.
         */
        fun newInstance(step:ExerciseStep, numberOfSets:Int) : MutableCustomExerciseStep {
            val repTargets : ArrayList<Int?>?
            val weightTargets : ArrayList<Double?>?
            val durationTargets : ArrayList<Double?>?

            when(step.type) {
                ExerciseType.Time -> {
                    repTargets = null
                    weightTargets = null
                    durationTargets = arrayListOf()
                }
                ExerciseType.Weight -> {
                    repTargets = arrayListOf()
                    weightTargets = arrayListOf()
                    durationTargets = null
                }
                ExerciseType.Reps -> {
                    repTargets = arrayListOf()
                    weightTargets = null
                    durationTargets = null
                }
            }

            (0 until numberOfSets).forEach {
                // Lists left null for this type are skipped by the safe calls. Only the minimum of
                // a rep range is kept, so a target of 8 to 12 is stored as 8. A numberOfSets of
                // zero leaves the lists empty.
                durationTargets?.add(step.timeTarget(it))
                repTargets?.add(step.repsTarget(it)?.min)
                weightTargets?.add(step.weightTarget(it))
            }

            // A Time step has no rep list here, so it receives an empty one to fit the non-null
            // field.
            return  MutableCustomExerciseStep(
                stepId = step.stepId,
                name = step.name,
                media = step.media,
                transcript = step.transcript,
                exerciseId = step.exerciseId,
                repTargets = repTargets ?: arrayListOf(),
                weightTargets = weightTargets,
                durationTargets = durationTargets,
                type = step.type,
                topLift = step.topLift
            )
        }
    }

    /**
     * A Time step with no duration list reports 1 set. Weight counts only repTargets and assumes
     * weightTargets has the same length. The setter passes the new count and null to updateSize on
     * each list the type uses.
     */
    override var numberOfSets: Int
        get()  {
            return when(type) {

                ExerciseType.Time -> durationTargets?.size ?: 1
                ExerciseType.Weight,  ExerciseType.Reps -> repTargets.size
            }
        }
        set(newSetValue) {
            when(type) {

                ExerciseType.Time -> durationTargets?.updateSize(newSetValue, null)
                ExerciseType.Weight -> {
                    repTargets.updateSize(newSetValue, null)
                    weightTargets?.updateSize(newSetValue, null)
                }
                ExerciseType.Reps -> repTargets.updateSize(newSetValue, null)
            }
        }

    /**
     * For Weight, the same index is removed from both lists so reps and weights stay paired.
     * removeAt throws if the index is out of range.
     */
    fun removeSet(at: Int) {
        when (type) {
            ExerciseType.Time -> durationTargets?.removeAt(at)

            ExerciseType.Weight -> {
                repTargets.removeAt(at)
                weightTargets?.removeAt(at)
            }
            ExerciseType.Reps -> repTargets.removeAt(at)
        }
    }

    override fun repsTarget(forSet: Int): RepsTarget? {
        // Returns null for a blank set or one past the list's end. A stored 10 becomes a target
        // with min 10 and max 10.
        val repsTarget = if (repTargets.size > forSet) repTargets[forSet]?.let {
            RepsTarget(min = it, max = it)
        } else null
        return  repsTarget
    }

    override fun timeTarget(forSet: Int): Double? {
        return if (durationTargets != null && durationTargets.size > forSet) durationTargets[forSet] else null
    }

    override fun weightTarget(forSet: Int): Double? {
        return if (weightTargets != null && weightTargets.size > forSet) weightTargets[forSet] else null
    }

    // Fills each empty target with the value of the set before it
    fun updateTargets() {
        (1 until numberOfSets).forEach {
            // Starts at set 1 because set 0 has nothing before it. Running forward lets one value
            // fill a run of blanks, so [5, null, null] becomes [5, 5, 5].
            val last = it-1
            when (type) {
                ExerciseType.Time -> updateTarget(durationTargets, it, last)
                ExerciseType.Weight -> {
                    updateTarget(repTargets, it, last)
                    updateTarget(weightTargets, it, last)
                }
                ExerciseType.Reps -> updateTarget(repTargets, it, last)
            }
        }
    }

    /**
     * The lists must hold at least numberOfSets entries, because indexing past the end throws.
     */
    private fun <T> updateTarget(array: ArrayList<T?>?, current: Int, prev: Int) {
        if (array != null && array[current] == null) {
            array[current] = array[prev]
        }
    }

    /**
     * Returns false without changing anything when the summary belongs to another exercise.
     * Otherwise it copies name, topLift, media and transcript where they differ by equals, and
     * returns true only if at least one changed. Targets and type are left alone.
     */
    fun updateWithSummary(summary: RecentlyUsedCustomExercise): Boolean {
        if (exerciseId != summary.uuid) {
            return false
        }

        var hasUpdate = false
        if (name != summary.name) {
            name = summary.name
            hasUpdate = true
        }
        if (topLift != summary.topLift) {
            topLift = summary.topLift
            hasUpdate = true
        }
        val newMedia = summary.media
        if (media != newMedia) {
            media = newMedia
            hasUpdate = true
        }
        val newTranscript = summary.transcript
        if (transcript != newTranscript) {
            transcript = newTranscript
            hasUpdate = true
        }
        return hasUpdate
    }
}
