/*
 * Carries the details of one finished workout session as a value that can go through Java
 * serialization, with its warm-up, main exercises and cool-down held as untyped lists.
 */
package com.gartedor.fitness.ui.history

import androidx.annotation.Keep
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import java.io.Serializable
import java.util.Date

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
    val warmUp: List<Any>,
    val exercises: List<Any>,
    val coolDown: List<Any>
) : Serializable
