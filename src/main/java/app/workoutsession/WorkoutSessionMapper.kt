/*
 * Converts a stored workout session and its recorded exercises into the plain data models. Each
 * exercise is tagged with the section list it came from, and superset partners inherit that
 * section recursively. The session's combined list concatenates main, then cool-down, then warm-up
 * exercises.
 */
package app.workoutsession

import app.personaltrainer.ui.completionPercent
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

fun WorkoutSession.toWorkoutSessionDataModel(): WorkoutSessionDataModel {
    val mainList = mainExercises.map { it.toRecordedExerciseDataModel(SectionType.Main) }
    val coolDownList = coolDownExercises.map { it.toRecordedExerciseDataModel(SectionType.CoolDown) }
    val warmUpList = warmUpExercises.map { it.toRecordedExerciseDataModel(SectionType.WarmUp) }
    val recordedExercises: MutableList<RecordedExerciseDataModel> = mutableListOf()
    // Code that walks recordedExercises in order sees cool-down exercises before warm-up ones.
    recordedExercises.addAll(mainList)
    recordedExercises.addAll(coolDownList)
    recordedExercises.addAll(warmUpList)
    isComplete()
    // totalSets is filled from the session's completionPercent.
    val totalSets = completionPercent()

    return WorkoutSessionDataModel(
        sessionId = uuid,
        dayName = dayName,
        planName = planName,
        dateStarted = date,
        planId = planId,
        workoutId = dayId,
        date = date,
        duration = duration,
        workoutType = workoutType,
        totalSets = totalSets,
        recordedExercises = recordedExercises,
        mainExercises = mainExercises.map { it.toRecordedExerciseDataModel(SectionType.Main) },
        warmUpExercises = warmUpExercises.map { it.toRecordedExerciseDataModel(SectionType.WarmUp) },
        coolDownExercises = coolDownExercises.map { it.toRecordedExerciseDataModel(SectionType.CoolDown) },
    )
}

/**
 * Maps one exercise and its sets; superset partners recurse with the same section type, so every
 * nested partner carries the parent's section.
 */
fun RecordedExercise.toRecordedExerciseDataModel(workoutSectionType: SectionType): RecordedExerciseDataModel {
    val setDataModels = sets.map { set ->
        RecordedSetDataModel(
            stepId = set.stepId,
            exerciseId = set.exerciseId,
            topLift = set.topLift,
            result = set.asExerciseResult(),
            exerciseType = set.exerciseType,
            reps = set.reps,
            weighInKg = set.weighInKg,
            duration = set.duration,
            durationInSeconds = set.durationInSeconds,
        )
    }

    return RecordedExerciseDataModel(
        stepId = stepId,
        exerciseId = exerciseId,
        name = name,
        sets = setDataModels.toMutableList(),
        isSingleExercise = !isSuperset,
        workoutSectionType = workoutSectionType,
        associatedSupersets = associatedSupersets.map { it.toRecordedExerciseDataModel(workoutSectionType) },
        requiredNumberOfSets = requiredNumberOfSets,
        isSuperset = isSuperset,
        groupType = groupType,
        isComplete = isComplete,
    )
}
