/*
 * Declares the store for the user's own exercises. It offers a flow that observes them, suspend
 * calls to find, save and update them or fetch them by id or all at once, and close. saveExercise
 * may return null. getAll gives CustomExerciseSummary, while the other calls give ExerciseSummary.
 */
package app.synonia

import app.exercise3.ExerciseSummary
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import kotlinx.coroutines.flow.Flow as f_2

interface CustomExerciseRepository {
    fun observeSavedExercises(): f_2<List<ExerciseSummary>>

    suspend fun findExercise(exerciseId: String): ExerciseSummary?

    suspend fun saveExercise(
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    ): ExerciseSummary?

    fun close()

    suspend fun updateExercise(
        id: String,
        name: String,
        href: List<BodyArea>,
        type: ExerciseType
    )

    suspend fun getExercisesByIds(exerciseIds: List<String>): List<ExerciseSummary>

    /** All the user's saved exercises, as the exercise lists show them. */
    suspend fun getAll(): List<CustomExerciseSummary>
}
