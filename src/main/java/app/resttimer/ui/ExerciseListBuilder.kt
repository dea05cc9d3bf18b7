/*
 * Captures a set group, one set and an index; when invoked, it turns each set of the group, in
 * order, into an Exercise and hands that list, the set's step id and the index to the callback.
 */
package app.resttimer.ui

import tracking2.Exercise
import tracking2.Set as ExerciseSet
import tracking2.SetGroup

class ExerciseListBuilder(
	private val onExercisesReady: (List<Exercise>, String, Int) -> Unit,
	private val workout: SetGroup,
	private val summary: ExerciseSet,
	private val index: Int,
) : () -> Unit {
	override fun invoke() {
		val exercises = buildList {
			workout.sets.forEach {
				val exercise = Exercise(
					exerciseTitle = it.exerciseName,
					imageUrl = it.imageUrl,
					identifier = it.exerciseId,
					explanationVideoUrl = it.exerciseExplanationVideoUrl,
					movementVideoUrl = it.exerciseMovementVideoUrl,
					transcript = it.transcript,
					setIdentifier = it.identifier
				)
				add(exercise)
			}
		}
		// The step id comes from the single captured set, not from the sets that were listed.
		val stepIds = summary.identifier.stepId
		onExercisesReady(exercises, stepIds, index)
	}
}
