/*
 * Orders custom exercise summaries by exact name, so "Zebra" sorts before "apple".
 */
package app.exercisepicker

import com.gartedor.fitness.common.model.CustomExerciseSummary

class ExerciseNameComparator : Comparator<CustomExerciseSummary> {
    override fun compare(exercise1: CustomExerciseSummary, exercise2: CustomExerciseSummary): Int =
            compareValues(exercise1.name, exercise2.name)
}
