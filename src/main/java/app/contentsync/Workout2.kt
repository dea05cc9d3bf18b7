/*
 * Describes a workout's read-only fields (identity, text, media URLs, duration, level, style,
 * equipment, author and newness), with a helper that decides newness from the expiry date.
 */
package app.contentsync

import android.net.Uri
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.net.URL
import java.util.Date

interface Workout2{
    val id: String
    val name: String
    val description: String
    val heroVideoUrl: Uri?
    val heroImageUrl: URL
    val durationInMinutes: Int?
    val level: WorkoutLevel
    val workoutType: WorkoutStyle?
    val equipment: List<Equipment>
    val authorName: String
    val author: AuthorImageDataModel?
    val isNew: Boolean
    val newUntil: Date?

    object NewWorkoutCheck {
        // True only when newUntil is set and later than now; a null newUntil maps to -1, giving
        // false. The isNew property is not consulted.
        fun isNewWorkout(workout: Workout2): Boolean = (workout.newUntil?.compareTo(Date()) ?: -1) > 0
    }
}
