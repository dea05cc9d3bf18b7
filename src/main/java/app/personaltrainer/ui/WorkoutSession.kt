/*
 * Gives duration as a rounded percent of targetDuration, capped at 100, or 0 when the target is
 * zero.
 */
package app.personaltrainer.ui

import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import kotlin.math.roundToInt

fun WorkoutSession.completionPercent() = when {
        targetDuration == 0.0 -> 0
        else -> (100 * (duration / targetDuration).coerceAtMost(1.0)).roundToInt()
    }
