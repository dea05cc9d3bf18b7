package com.gartedor.fitness.ui.custom.exercise_picker

/** What the picker's selection is for; decides the footer the picker shows. */
enum class ExercisePickerMode {
    ADD_TO_SESSION,
    ADD_TO_WORKOUT,
    REPLACE_EXERCISE,
    EDIT_WORKOUT_ADD,
    PICK_EXERCISES_FOR_BUILDER,
    BROWSE,
    EDIT_EXERCISES,
}
