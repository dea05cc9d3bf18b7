/*
 * Shape shared by workout days, with exercise groups split into warm-up, main and cool-down.
 */
package com.gartedor.fitness.common.model

interface WorkoutDay {
    val id: String
    val name: String
    val warmUpExerciseGroups: List<ExerciseGroup>
    val exerciseGroups: List<ExerciseGroup>
    val coolDownExerciseGroups: List<ExerciseGroup>
}
