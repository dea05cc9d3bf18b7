package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.workout2.ContentType
import java.util.Date

/**
 * Data model for workout overview that contains key workout information.
 */
data class WorkoutOverviewDataModel(
  /**
   * Unique workout ID.
   */
  val id: String,

  /**
   * The creation date of the workout.
   */
  val createdAt: Date?,

  /**
   * The last updated date of the workout.
   */
  val updatedAt: Date?,

  /**
   * The workout name.
   */
  val name: String,

  /**
   * The url string of the workout image.
   */
  val imageUrl: String,

  /**
   * The url string of the workout hero image.
   */
  val heroImageUrl: String,

  /**
   * The duration of the workout.
   */
  val duration: Int?,

  /**
   * The author id who created the workout.
   */
  val authorId: String?,

  /**
   * The until date when the workout should be labelled as new.
   */
  val newUntil: Date?,

  /**
   * The type of workout.
   */
  val workoutType: ContentType,

  /**
   * The level of the workout.
   */
  val level: WorkoutLevel,

  /**
   * The plan id of the workout.
   */
  val planId: String?,

  /**
   * The user-friendly type of workout.
   */
  val typeName: String?,

  /**
   * The content type of the workout.
   */
  val contentType: String?,
)
