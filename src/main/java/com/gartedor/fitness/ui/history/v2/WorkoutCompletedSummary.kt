/*
 * Carries the details of one finished workout session as a value that can go through Java
 * serialization, with its warm-up, main exercises and cool-down each listed as
 * ExerciseGroupSummary entries.
 */
package com.gartedor.fitness.ui.history.v2

import androidx.annotation.Keep
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import exercise.summary.ExerciseGroupSummary
import java.io.Serializable
import java.util.Date

/**
 * Equality and hashCode cover all twelve fields, and copy is shallow, so copies share the same
 * mutable Date and lists; serialization succeeds only if workoutType and every list element are
 * serializable.
 */
@Keep
data class WorkoutCompletedSummary(
    val sessionId: String,
    val planId: String,
    val dayId: String,
    val planName: String,
    val dayName: String,
    val dateStarted: Date,
    val duration: Double,
    val percentageOfVideoWatched: Int,
    val workoutType: WorkoutSessionType,
    val warmUp: List<ExerciseGroupSummary>,
    val exercises: List<ExerciseGroupSummary>,
    val coolDown: List<ExerciseGroupSummary>
) : Serializable
