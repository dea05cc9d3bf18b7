/*
 * Describes a workout plan: text, level, repeat and day counts, and the schedule as a list of Day
 * entries.
 */
package app.plan4

import android.net.Uri
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.net.URL
import java.util.Date

/**
 * Dates, tagline, quote, hero video, author and goal may be null; heroVideo is an Android Uri, the
 * images are URLs.
 */
data class PlanDataModel(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val overview: String,
    val tagline: String?,
    val quote: String?,
    val showNewUntilDate: Date?,
    val level: WorkoutLevel,
    val repeatForWeeks: Int,
    val numberOfDays: Int,
    val schedule: List<Day>,
    val image: URL,
    val heroImage: URL,
    val heroVideo: Uri?,
    val author: AuthorImageDataModel?,
    val goal: PlanGoalDataModel?
)
