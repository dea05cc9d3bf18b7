/*
 * How an exercise is measured, with each kind tied to a lowercase string id.
 */
package com.gartedor.fitness.common.model

enum class ExerciseType(val id: String) {
    Weight("weight"),
    Reps("reps"),
    Time("time");

    companion object {
        fun parse(value: String): ExerciseType? {
            // Exact match only, so an unknown or differently cased id returns null.
            return values().find { it.id == value }
        }
    }
}
