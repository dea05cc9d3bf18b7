package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import java.util.Date

/**
 * Equality, hashCode and copy come from the data class and cover every property, including the
 * three exercise-group lists and equipment, so two workouts with the same id but different content
 * are not equal.
 */
data class WorkoutDataModel(
  /**
   * The unique identifier for the workout.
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
   * The name of the workout.
   */
  val name: String,

  /**
   * The overview content of the workout.
   */
  val overview: String,

  /**
   * The until date when the workout should be labelled as new.
   */
  val showNewUntilDate: Date?,

  /**
   * The level of difficulty of the workout.
   */
  val level: WorkoutLevel,

  /**
   * The duration of the workout.
   */
  val duration: Int,

  /**
   * The list of warmup exercise groups.
   */
  val warmupExercises: List<ExerciseGroup2>,

  /**
   * The main exercise groups.
   */
  val exercises: List<ExerciseGroup2>,

  /**
   * The list of cooldown exercise groups.
   */
  val cooldownExercises: List<ExerciseGroup2>,

  /**
   * The raw string value of the workout intensity.
   */
  val rawIntensity: String?,

  /**
   * The url string of the workout image.
   */
  val imageUrl: String,

  /**
   * The url string of the workout hero image.
   */
  val heroImageUrl: String,

  /**
   * The url string of the workout hero video.
   */
  val heroVideoUrl: String?,

  /**
   * The type of workout.
   */
  val workoutType: WorkoutStyle?,

  /**
   * The author of the workout.
   */
  val author: AuthorImageDataModel?,

  val equipment: List<Equipment>,
){

  /**
   * This replaces the generated toString, so a property added to the constructor does not appear
   * here unless it is also listed.
   */
  override fun toString(): String {
    return "WorkoutDataModel(id=$id, createdAt=$createdAt, updatedAt=$updatedAt, " +
      "name=$name, overview=$overview, showNewUntilDate=$showNewUntilDate, " +
      "level=$level, duration=$duration, warmupExercises=$warmupExercises, exercises=$exercises, " +
      "cooldownExercises=$cooldownExercises, rawIntensity=$rawIntensity, imageUrl=$imageUrl, " +
      "heroImageUrl=$heroImageUrl, heroVideoUrl=$heroVideoUrl, workoutType=$workoutType, " +
      "author=$author, equipment=$equipment)"
  }

}
