package app.library

import app.plan4.LibraryExerciseDataModel

/** Exercises of the content library, each with its media for both genders. */
interface LibraryExercisesRepository {
    /** The library exercises with the given ids; unknown ids and exercises without media are left out. */
    suspend fun getLibraryExercises(ids: List<String>): List<LibraryExerciseDataModel>
}
