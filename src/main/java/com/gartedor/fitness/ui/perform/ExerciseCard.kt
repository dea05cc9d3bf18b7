/*
 * Holds an immutable snapshot of one exercise card's state: its sets, the set and step in
 * progress, results for that step, the input view model, and flags for activity, completion and
 * editing. The derived getters index into both steps and the group's exerciseSteps using
 * currentSet.stepIndex, so both lists must be long enough for that index. equals and hashCode
 * cover every constructor property, including the private steps list, and leave out the derived
 * ones.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.perform.viewModel.ExerciseInputViewModel
import app.goal.Gender

@Suppress("BooleanPropertyNaming")
data class ExerciseCard(
    val id: String,
    val numberOfSets: Int,
    val currentSet: ExerciseSet,                 // Current tracking info, which step you are on etc
    val stepResult: ExerciseResult?,   // Existing result record for the current step
    val previousResult: ExerciseResult?,
    val hintResult: ExerciseResult?,
    val stepViewModel: ExerciseInputViewModel,
    private val steps: List<StepInfo>,                     // Sub-steps for this exercise
    val group: ExerciseGroup,                  // Source exercise
    val mediaGender: Gender,
    val isActive: Boolean,
    val isComplete: Boolean,                     // Current tracking info - are we done or still going?
    val allowModification: Boolean,
    val completedSets: List<ExerciseSet>,
    val simpleInput: Boolean,
) {
    /**
     * Computed once at construction from the number of steps, unlike the getters below, which
     * re-read currentSet on each access.
     */
    val type: ExerciseGroupType = ExerciseGroupType.fromCount(steps.size)
    /**
     * Throws IndexOutOfBoundsException when stepIndex is outside steps; toString calls this too.
     */
    val currentStep: StepInfo get() = steps[currentSet.stepIndex]
    /**
     * Reads from the group rather than from steps, so the two lists are expected to line up by
     * index.
     */
    val exercise: ExerciseStep get() = group.exerciseSteps[currentSet.stepIndex]
    /**
     * For example, numberOfSets of 1 gives false even when modification is allowed, so a card
     * keeps at least one set.
     */
    val canRemoveSet: Boolean get() = allowModification && numberOfSets > 1

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseCard) return false

        // Properties are compared in declaration order; type is skipped because it follows from
        // steps.
        if (this.id != other.id) return false
        if (this.numberOfSets != other.numberOfSets) return false
        if (this.currentSet != other.currentSet) return false
        if (this.stepResult != other.stepResult) return false
        if (this.previousResult != other.previousResult) return false
        if (this.hintResult != other.hintResult) return false
        if (this.stepViewModel != other.stepViewModel) return false
        if (this.steps != other.steps) return false
        if (this.group != other.group) return false
        if (this.mediaGender != other.mediaGender) return false
        if (this.isActive != other.isActive) return false
        if (this.isComplete != other.isComplete) return false
        if (this.allowModification != other.allowModification) return false
        if (this.completedSets != other.completedSets) return false
        if (this.simpleInput != other.simpleInput) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same properties that equals checks, in the same order, using a multiplier of
        // 31, so equal cards hash equally; null results add 0.
        var result = id.hashCode()
        result = 31 * result + numberOfSets
        result = 31 * result + currentSet.hashCode()
        result = 31 * result + (stepResult?.hashCode() ?: 0)
        result = 31 * result + (previousResult?.hashCode() ?: 0)
        result = 31 * result + (hintResult?.hashCode() ?: 0)
        result = 31 * result + stepViewModel.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + mediaGender.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + allowModification.hashCode()
        result = 31 * result + completedSets.hashCode()
        result = 31 * result + simpleInput.hashCode()
        return result
    }

    fun isSetComplete(set: ExerciseSet): Boolean {
        // Relies on ExerciseSet equality, so a set counts as complete when an equal value is in
        // completedSets.
        return completedSets.contains(set)
    }

    override fun toString(): String {
        // Omits several properties, such as previousResult, hintResult and completedSets, so two
        // cards that print the same can still differ.
        return "Card(${id}, set: ${currentSet}, step: ${currentStep.name}, isActive: $isActive, result: $stepResult)" +
                ", numberOfSets:$numberOfSets" +
                ", allowModification:$allowModification"
    }
}
