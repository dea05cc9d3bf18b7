package app.library

import app.exercise2.ExerciseSyncer
import app.exercise2.LibraryExerciseAndContent
import app.plan4.ExerciseMedia2
import app.plan4.LibraryExerciseDataModel
import java.net.URL

/**
 * Library exercises read from the content database's exercise table, one lookup per id.
 */
class LibraryExercisesDataRepository(
    private val exerciseDao: ExerciseSyncer
) : LibraryExercisesRepository {

    override suspend fun getLibraryExercises(ids: List<String>): List<LibraryExerciseDataModel> =
        ids.mapNotNull { id -> exerciseDao.loadExercise(id)?.toDataModel() }

    /** Every exercise of the content library, left out as in toDataModel. */
    suspend fun fetchExercises(): List<LibraryExerciseDataModel> =
        exerciseDao.insertAsset().mapNotNull { it.toDataModel() }

    /**
     * An exercise missing one of its four image or motion-video assets is left out, as in the
     * workout mappings; explanation videos are optional.
     */
    private fun LibraryExerciseAndContent.toDataModel(): LibraryExerciseDataModel? {
        val femaleImage = femaleImageAssetEntity ?: return null
        val femaleVideo = femaleMotionVideoEntity ?: return null
        val maleImage = maleImageAssetEntity ?: return null
        val maleVideo = maleMotionVideoEntity ?: return null
        val exercise = libraryExerciseEntity
        return LibraryExerciseDataModel(
            id = exercise.id,
            name = exercise.name,
            type = exercise.rawExerciseType,
            bodyAreas = exercise.bodyAreas,
            topLift = exercise.rawGarneBex,
            femaleExerciseMedia = ExerciseMedia2(
                imageUrl = URL(femaleImage.url),
                movementVideoUrl = URL(femaleVideo.link),
                explanationVideoUrl = femaleExplanationVideoEntity?.link?.let { URL(it) },
            ),
            maleExerciseMedia = ExerciseMedia2(
                imageUrl = URL(maleImage.url),
                movementVideoUrl = URL(maleVideo.link),
                explanationVideoUrl = maleExplanationVideoEntity?.link?.let { URL(it) },
            ),
            transcript = exercise.transcript
        )
    }
}
