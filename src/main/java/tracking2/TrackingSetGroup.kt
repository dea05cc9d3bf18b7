package tracking2

import app.data.workout.ExerciseType2
import app.workout.session2.InputFormatter
import com.gartedor.contentful.sync.room.workout.RepsTarget
import com.gartedor.contentful.sync.room.workout.TimeTarget

data class TrackingSetGroup(
    val sets: List<TrackingSet>,
    val exerciseName: String,
    val imageUrl: String,
    val exerciseId: String,
    val exerciseExplanationVideoUrl: String?,
    val exerciseMovementVideoUrl: String?,
    val transcript: String,
    val repsTargets: List<RepsTarget>,
    val timeTargets: List<TimeTarget>,
    val exerciseType: ExerciseType2?
) {
    val formatter = InputFormatter()

    /** The formatter of time targets; the same formatter as [formatter]. */
    val timeFormatter: InputFormatter get() = formatter

    /** The exercise's thumbnail, its image. */
    val thumbnailUrl: String get() = imageUrl

    /** The exercise's explanation video, null when it has none. */
    val videoUrl: String? get() = exerciseExplanationVideoUrl
}
