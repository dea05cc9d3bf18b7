package app.exercisepicker

// Loads a saved custom exercise and copies its values into the view model.
internal suspend fun EditExerciseViewModel.loadExercise(exerciseId: String) {
    val exercise = customExerciseRepository.findExercise(exerciseId)
    // Posted even when null, so observers also learn that no saved exercise matched the id.
    exerciseResultMutable.postValue(exercise)
    if (exercise != null) {
        exerciseName = exercise.name
        exerciseDescription = exercise.name
        updateCanSave()
        bodyAreasMutable.setValue(exercise.bodyAreas)
        exerciseType = exercise.exerciseType
        updateCanSave()
    }
}
