/*
 * Maps workout records from app.plan4 into the Store* models. It builds a training day from its
 * data model and converts the day's exercise groups, steps, targets and media element by element.
 * Each list function keeps the order and size of its input. The day mapper reuses the group mapper
 * for the main, warm-up and cool-down lists.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri

import com.gartedor.fitness.common.model.ExerciseType

import java.net.URL

import app.plan4.WorkoutDataModel
import app.plan4.ExerciseGroup2 as WorkoutExerciseGroup
import app.plan4.ExerciseMedia2 as WorkoutExerciseMedia
import app.plan4.ExerciseStep2 as WorkoutExerciseStep

/**
 * Each group carries over only its steps.
 */
fun List<WorkoutExerciseGroup>.toStoreExerciseGroup(): List<StoreExerciseGroup> = map {
    StoreExerciseGroup(it.steps.toStoreExerciseStep())
}

/**
 * Step fields are copied as they are, except for three kinds. The type is parsed from its raw
 * value and falls back to ExerciseType.Reps when parsing returns null. topLift is parsed only when
 * present, and both media objects go through toExerciseMedia. Null target lists stay null rather
 * than becoming empty.
 */
fun List<WorkoutExerciseStep>.toStoreExerciseStep(): List<StoreExerciseStep> = map { step ->
    StoreExerciseStep(
        exerciseId = step.exerciseId,
        stepId = step.stepId,
        name = step.name,
        repTargets = step.repTargets?.toRepsTarget(),
        timeTargets = step.timeTargets?.toTimeTarget(),
        type = ExerciseType.parse(step.type.rawValue) ?: ExerciseType.Reps,
        topLift = step.topLift?.let { TopLift.parse(it) },
        maleMedia = step.maleMedia.toExerciseMedia(),
        femaleMedia = step.femaleMedia.toExerciseMedia(),
        transcript = step.transcript
    )
}

private fun List<com.gartedor.contentful.sync.room.workout.TimeTarget>.toTimeTarget(): List<TimeTarget> = map {
    TimeTarget(it.target)
}

/**
 * min and max are copied in that order into the RepsTarget constructor.
 */
private fun List<com.gartedor.contentful.sync.room.workout.RepsTarget>.toRepsTarget(): List<RepsTarget> = map {
    RepsTarget(it.min, it.max)
}

private fun WorkoutExerciseMedia.toExerciseMedia(): ExerciseMedia = ExerciseMedia(
    imageUrl = imageUrl,
    movementVideoUrl = movementVideoUrl,
    explanationVideoUrl = explanationVideoUrl
)

fun WorkoutDataModel.toStoreTrainingPlanDay(): StoreTrainingPlanDay {
    // URL(...) throws MalformedURLException for text it cannot parse, so a bad imageUrl or
    // heroImageUrl fails the whole day. The optional hero video is parsed with Uri.parse only when
    // it is present. The three unnamed nulls fill, by position, the parameters that follow
    // description.
    return StoreTrainingPlanDay(
        id = id,
        name = name,
        imageUrl = URL(imageUrl),
        heroVideoUrl = heroVideoUrl?.let { Uri.parse(it) },
        heroImageUrl = URL(heroImageUrl),
        exercises = exercises.toStoreExerciseGroup(),
        newUntil = showNewUntilDate,
        level = level,
        workoutType = workoutType,
        durationInMinutes = duration,
        equipment = equipment,
        author = author,
        description = overview,
        null,
        null,
        null,
        warmUp = warmupExercises.toStoreExerciseGroup(),
        coolDown = cooldownExercises.toStoreExerciseGroup()
    )
}
