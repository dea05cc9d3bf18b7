/*
 * Builds one WorkoutExerciseController per exercise step of a group and attaches every later
 * controller to the first as a superset. It tracks the current position as an ExerciseSet on a
 * grid of numberOfSets by step count. Navigation walks that grid set by set, visiting every step
 * of one set before moving to the next set. Changing the set count updates each controller and
 * saves the new count to Realm in the background. Input view models are created on first request
 * and cached by step index.
 */
package com.gartedor.fitness.ui.perform

import android.util.SparseArray

import app.goal.Gender
import app.goal.WeightUnit

import app.weight.WeightFormatter

import app.workoutsession.SectionType

import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.perform.viewModel.ExerciseInputViewModel
import com.gartedor.fitness.ui.perform.viewModel.RepsExerciseInputViewModel
import com.gartedor.fitness.ui.perform.viewModel.WeightExerciseInputViewModel

class ExerciseCardController(
    val group: ExerciseGroup,
    val session: WorkoutSession,
    val mediaGender: Gender,
    val weightUnit: WeightUnit,
    val allowModification: Boolean,
    private val definitionListener: ExerciseDefinitionListener?,
    workoutSectionType: SectionType
) {
    interface ExerciseDefinitionListener {
        fun onExerciseModified()
    }

    /**
     * The set count is read from the first step, so group.exerciseSteps must not be empty; first()
     * throws otherwise.
     */
    var numberOfSets = group.exerciseSteps.first().numberOfSets
        private set

    val controllers: List<WorkoutExerciseController>

    var currentSet: ExerciseSet
        private set

    private val realm = session.realm

    /**
     * The card's identity is the first step's id, which is the same id the init block uses to pick
     * the primary controller.
     */
    val cardId: String
        get() = group.exerciseSteps.first().stepId

    private val inputVms = SparseArray<ExerciseInputViewModel>()

    init {
        val type = group.type
        val groupStepId = group.exerciseSteps.first().stepId

        // Only the step whose id equals the first step's id gets the true flag. Every controller
        // starts with the same set count.
        controllers = group.exerciseSteps
            .map {
                WorkoutExerciseController(it, type, it.stepId == groupStepId, numberOfSets, session, workoutSectionType)
            }

        // With a single controller the range 1..0 is empty, so no supersets are attached.
        for (superSetIndex in 1..controllers.lastIndex) {
            val primary = controllers[0]
            primary.addSuperset(controllers[superSetIndex])
        }

        // The active set is the smallest first-incomplete index among the controllers, capped at
        // the last set. For example, with 4 sets and controllers reporting 2 and null, the result
        // is 2. If every controller reports null, it stays at 3.
        var activeSetIndex = numberOfSets - 1 // start at last and work backwards
        controllers.forEach {
            val firstIncompleteIndex = it.firstIncompleteSetIndex()

            if (firstIncompleteIndex != null && firstIncompleteIndex < activeSetIndex) {
                activeSetIndex = firstIncompleteIndex
            }
        }

        // The active step is the lowest step index with no result in the active set. For example,
        // if steps 0 and 2 lack a result, the result is 0. If every step has a result, it stays at
        // the last step.
        var activeStepIndex = group.exerciseSteps.lastIndex // start at last and work backwards
        controllers.forEachIndexed { index, controller ->
            if (controller.result(activeSetIndex) == null) {
                if (index < activeStepIndex) activeStepIndex = index
            }
        }

        currentSet =
            ExerciseSet(
                index = activeSetIndex,
                stepIndex = activeStepIndex
            )
    }

    fun changeNumberOfSets(requestedNumberOfSets: Int) {
        // Zero or negative counts return early, without changing anything and without notifying
        // the listener.
        if (requestedNumberOfSets <= 0) return

        controllers.forEach {
            it.changeNumberOfSets(requestedNumberOfSets)
        }
        numberOfSets = requestedNumberOfSets

        // The in-memory counts are already updated before this background transaction runs. The
        // transaction is keyed by the first controller's recorded exercise uuid and has no success
        // or error callbacks.
        realm.executeTransactionAsync(
            transactions.SetNumberOfSetsTransaction(controllers.first().recordedExercise.uuid, requestedNumberOfSets),
            null,
            null
        )

        // When the set count shrinks, the current set is clamped to the new last set and its step
        // is kept. For example, index 4 with a new count of 3 becomes index 2.
        if (numberOfSets <= currentSet.index) {
            currentSet = ExerciseSet(
                index = numberOfSets - 1,
                stepIndex = currentSet.stepIndex
            )
        }

        definitionListener?.onExerciseModified()
    }

    fun inputViewModel(stepIndex: Int): ExerciseInputViewModel {
        // SparseArray returns null for keys it doesn't hold, so a miss falls through to creating
        // and caching a new view model.
        return if (inputVms[stepIndex] != null) {
            inputVms[stepIndex]!!
        } else {
            // stepIndex must be a valid index into exerciseSteps, or this lookup throws.
            val vm = when (group.exerciseSteps[stepIndex].type) {
                ExerciseType.Weight -> WeightExerciseInputViewModel(WeightFormatter(weightUnit))
                ExerciseType.Time -> TimeExerciseInputViewModel()
                ExerciseType.Reps -> RepsExerciseInputViewModel()
            }
            inputVms.put(stepIndex, vm)
            vm
        }
    }

    /**
     * The fold starts at true, so the result is true only if every controller reports complete.
     */
    fun isComplete(): Boolean =
        controllers.fold(true) { a, b -> a && b.isComplete }

    /**
     * Moves the current set to the next one, searching dimensions 0 =< x < [numberOfSets] and 0 =< y < [controllers.size]
     */
    fun moveToNextSet(): Boolean {
        // At the end of the grid this returns false and leaves currentSet unchanged.
        val nextSet = nextSetAfter(currentSet)
        if (nextSet != null) {
            currentSet = nextSet
        }
        return nextSet != null
    }

    fun nextSetAfter(current: ExerciseSet): ExerciseSet? {
        val stride = controllers.size
        val totalExercises = stride * numberOfSets

        // The position is flattened to index times stride plus stepIndex and then split back. With
        // 3 steps and 2 sets, (0,2) gives 2, so the next is 3, which is (1,0). (1,2) gives 5, and
        // the next, 6, equals the total, so the result is null.
        val currentOnSequence = current.index * stride + current.stepIndex
        val nextIndex = currentOnSequence + 1

        if (nextIndex < totalExercises) {
            val nextY = nextIndex % stride
            val nextX = nextIndex / stride
            return ExerciseSet(
                index = nextX,
                stepIndex = nextY
            )
        }

        return null
    }

    /**
     * No range check is made, so the caller must pass a set inside the grid.
     */
    fun setActiveSet(set: ExerciseSet) {
        currentSet = set
    }

    fun setExerciseComplete(markAsComplete : Boolean) {
        // This is a synchronous transaction, so every controller's mark is written in one commit
        // on the calling thread.
        realm.executeTransaction {
            controllers.forEach {
                it.markExerciseAsComplete(markAsComplete)
            }
        }
    }
}
