/*
 * Kinds of exercise group, chosen by how many steps a group holds.
 */
package com.gartedor.fitness.common.model

enum class ExerciseGroupType {
    Exercise,
    Superset,
    Giantset,
    Circuit;

    val isMultipleExercise: Boolean
        get() = this != Exercise

    val localizedName: String
        get() = when (this) {
            Exercise -> "Exercise"
            Superset -> "Superset"
            Giantset -> "Giantset"
            Circuit -> "Circuit"
        }

    companion object {
        /**
         * For example, 2 steps give Superset and 5 give Circuit; 0 and 1 both give Exercise.
         */
        fun fromCount(count: Int): ExerciseGroupType {
            return when (count) {
                0, 1 -> Exercise
                2 -> Superset
                3 -> Giantset
                else -> Circuit
            }
        }
    }
}
