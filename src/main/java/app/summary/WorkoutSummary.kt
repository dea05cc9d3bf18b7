/*
 * Value holding a workout's listing details, where only the duration may be null.
 */
package app.summary

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.workout2.ContentType
import java.net.URL

data class WorkoutSummary(
    val id: String,
    val name: String,
    val imageUrl: URL,
    val level: WorkoutLevel,
    val durationInMinutes: Int?,
    val isNew: Boolean,
    val format: ContentType,
    val contentType: String,
)
