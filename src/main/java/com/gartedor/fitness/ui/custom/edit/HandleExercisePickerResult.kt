/*
 * Applies the exercises chosen in the picker to the custom day being edited. The picker request
 * decides where they go: with both an exercise id and a step id they replace that step inside the
 * exercise, with only an exercise id they are appended to it as steps, and otherwise they become
 * new exercise groups at the end of the selection. Each branch posts the changed list to the
 * model's _exercises LiveData. Afterwards the pending request is cleared and a basket event is
 * tracked with the day's name.
 */
package com.gartedor.fitness.ui.custom.edit

import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.ui.custom.exercise_picker.PickerResult

suspend fun handleExercisePickerResult(
    model: EditCustomDayViewModel,
    customDayId: String,
    exerciseIds: List<String>,
    addAsGroup: Boolean,
    pickerTarget: EditCustomDayViewModel.ExercisePickerRequest
) {
    // The day is loaded first when missing, so its name is there for the basket event at the end.
    if (model.day == null) {
        model.loadCustomDay(customDayId)
    }

    val exercises = model.repository.getExercises(exerciseIds)
    val result = PickerResult(exercises, addAsGroup)
    val exerciseId = pickerTarget.exerciseId
    val stepId: String? = pickerTarget.stepId

    if (exerciseId != null && stepId != null) {
        val exercisesToAdd = result.exercises
        val exercises: MutableList<MutableCustomExercise> = model.selectedExercises

        val existingExercise = exercises.firstOrNull { it.id == exerciseId }

        if (existingExercise != null) {
            val targetStepIndex = existingExercise.steps.indexOfFirst { it.stepId == stepId }
            val numberOfSets = existingExercise.numberOfSets

            // The new steps go in at the replaced step's index and take the exercise's set count;
            // e.g. replacing step 1 of [a, b, c] with two exercises x and y gives [a, x, y, c].
            existingExercise.steps.removeAt(targetStepIndex)

            val newSteps = exercisesToAdd.map { exercise ->
                MutableCustomExerciseStep.newInstance(exercise).apply {
                    this.numberOfSets = numberOfSets
                }
            }

            existingExercise.steps.addAll(targetStepIndex, newSteps)

            model._exercises.postValue(exercises)
        }
    } else if (exerciseId != null) {
        val exercisesToAdd = result.exercises
        val exercises: MutableList<MutableCustomExercise> = model.selectedExercises
        val existingExercise = exercises.firstOrNull { it.id == exerciseId }

        if (existingExercise != null) {
            for (innerExercise in exercisesToAdd) {
                val step = MutableCustomExerciseStep.newInstance(innerExercise).apply {
                    this.numberOfSets = existingExercise.numberOfSets
                }

                existingExercise.steps.add(step)
            }

            // For a group (any type but a single Exercise), the rating prompt gets the step count
            // after the append.
            if (existingExercise.type != ExerciseGroupType.Exercise) {
                val numberOfSets = existingExercise.steps.size

                model.tracker.trackRatingPrompt(numberOfSets, existingExercise.type.localizedName)
            }

            model._exercises.postValue(exercises)
        }
    } else {
        val newExercises = result.exerciseGroups()
        val exercises = model.selectedExercises
        exercises.addAll(newExercises)

        model._exercises.postValue(exercises)

        for (exercise in newExercises) {
            if (exercise.type != ExerciseGroupType.Exercise) {
                val numberOfSets = exercise.steps.size

                model.tracker.trackRatingPrompt(numberOfSets, exercise.type.localizedName)
            }
        }
    }

    model.pendingPickerRequest = null
    val customDayName = model.day?.name ?: ""
    model.tracker.trackBasket(
        customDayName = customDayName,
        isGrouped = result.addAsGroup,
        exerciseNames = result.exercises.map(CustomExerciseSummary::name) as ArrayList<String>,
        exerciseBodyAreas = result.exercises.flatMap { it.bodyAreas ?: emptyList() }.map(BodyArea::displayString) as ArrayList<String>
    )
}
