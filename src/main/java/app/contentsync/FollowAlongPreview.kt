/*
 * Holds the preview data of a follow-along workout, implementing Workout2 with stored fields plus
 * a few computed ones, and nests a per-exercise preview row. isNew delegates to
 * Workout2.NewWorkoutCheck, and authorName falls back to empty text when no author is set. As data
 * classes, both get value equality over all constructor properties, including the exercises list.
 */
package app.contentsync

import android.net.Uri
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.net.URL
import java.util.Date

data class FollowAlongPreview(
    override val id: String,
    override val name: String,
    val imageUrl: URL,
    override val heroImageUrl: URL,
    override val heroVideoUrl: Uri?,
    override val workoutType: WorkoutStyle?,
    override val durationInMinutes: Int?,
    override val level: WorkoutLevel,
    override val equipment: List<Equipment>,
    override val newUntil: Date?,
    override val description: String,
    override val author: AuthorImageDataModel?,
    val exercises: List<ExercisePreview>
) : Workout2 {

    /**
     * Recomputed on each read rather than stored with the other fields.
     */
    override val isNew: Boolean
        get() = Workout2.NewWorkoutCheck.isNewWorkout(this)

    override val authorName: String
        get() = author?.name.orEmpty()

    /** The id the follow-along's workout is tracked under, which is this entry's own id. */
    val workoutId: String
        get() = id

    data class ExercisePreview(
        val name: String,
        val exerciseCount: Int,
        val imageUrl: URL,
        val durationInSeconds: Int
    )
}
