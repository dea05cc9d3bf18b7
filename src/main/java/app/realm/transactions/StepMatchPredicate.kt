/*
 * Predicate for removeAll that is true for an exercise with any step on the given exerciseId, and
 * records any hit in found.
 */
package app.realm.transactions

import com.gartedor.fitness.common.model.MutableCustomExercise
import kotlin.jvm.internal.Ref

class StepMatchPredicate(val found: Ref.BooleanRef, val exerciseId: String) :
    (MutableCustomExercise) -> Boolean {
    override fun invoke(exercise: MutableCustomExercise) =
        exercise.steps.firstOrNull { it.exerciseId == exerciseId }
            ?.also { found.element = true } != null
}
