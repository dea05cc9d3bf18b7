/*
 * Builds one list of SimpleExercise for the requested ids from two sources: the library exercise
 * data and the user's saved exercises. Library records are converted field by field, with their
 * raw type, body area and top lift values parsed on the way. Saved records already carry typed
 * values, so they are copied across as they are. The two lists are joined and passed to
 * filterByIds with the same ids.
 */
package app.customedit

import app.library.LibraryExercisesDataRepository
import app.library.LibraryExercisesRepository
import app.synonia.CustomExerciseRepository
import app.synonia.CustomExerciseRepositoryImpl
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia
import com.gartedor.fitness.common.model.SimpleExercise
import ui.helpers.filterByIds

class ExercisesUseCase(
    libraryExercisesDataRepository: LibraryExercisesDataRepository,
    customExerciseRepository: CustomExerciseRepositoryImpl
) {
    /**
     * The constructor parameters are kept under their interface types, so only interface methods
     * are called on them.
     */
    private val libraryExercisesDataRepository: LibraryExercisesRepository = libraryExercisesDataRepository
    private val savedExerciseRepository: CustomExerciseRepository = customExerciseRepository

    suspend fun getExercises(ids: List<String>): List<SimpleExercise> {
        val libraryExercisesDataList = libraryExercisesDataRepository.getLibraryExercises(ids)

        // An unparsable type falls back to Reps, and unparsable body areas are dropped from the
        // list. A null body area list or top lift stays null.
        val libraryExercises = libraryExercisesDataList.map {
            SimpleExercise(
                uuid = it.id,
                name = it.name,
                type = ExerciseType.parse(it.type) ?: ExerciseType.Reps,
                bodyAreas = it.bodyAreas?.mapNotNull { area ->
                    BodyArea.parse(area)
                },
                topLift = it.topLift?.let { topLiftPart ->
                    TopLift.parse(topLiftPart)
                },
                media = GenderExerciseMedia(
                    ExerciseMedia(
                        imageUrl = it.maleExerciseMedia.imageUrl,
                        movementVideoUrl = it.maleExerciseMedia.movementVideoUrl,
                        explanationVideoUrl = it.maleExerciseMedia.explanationVideoUrl,
                    ),
                    ExerciseMedia(
                        imageUrl = it.femaleExerciseMedia.imageUrl,
                        movementVideoUrl = it.femaleExerciseMedia.movementVideoUrl,
                        explanationVideoUrl = it.femaleExerciseMedia.explanationVideoUrl)),
                transcript = it.transcript
            )
        }

        // Saved exercises are looked up with the same id list, so an id may match entries in both
        // sources.
        val savedExercises = savedExerciseRepository.getExercisesByIds(ids).map {
            SimpleExercise(
                uuid = it.id,
                name = it.name,
                type = it.exerciseType,
                bodyAreas = it.bodyAreas,
                topLift = it.topLift,
                media = it.genderMedia,
                transcript = it.transcript
            )
        }

        // Library entries come before saved ones in the joined list that goes to filterByIds.
        return (libraryExercises + savedExercises).filterByIds(ids) { it.uuid }
    }
}
