/*
 * Holds one recorded exercise: its sets, section, superset partners (themselves recorded
 * exercises, so nesting is possible), required set count and completion flag.
 */
package app.workoutsession

import com.gartedor.fitness.common.model.ExerciseGroupType

data class RecordedExerciseDataModel(
    val stepId: String,
    val exerciseId: String,
    val name: String,
    val sets: List<RecordedSetDataModel>,
    val isSingleExercise: Boolean,
    val workoutSectionType: SectionType,
    val associatedSupersets: List<RecordedExerciseDataModel>,
    val requiredNumberOfSets: Int,
    val isSuperset: Boolean,
    val groupType: ExerciseGroupType,
    val isComplete: Boolean
)
