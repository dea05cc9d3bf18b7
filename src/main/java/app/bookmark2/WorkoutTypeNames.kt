/*
 * Maps a content type to its bookmark tracking label, and every unlisted type counts as an athlete
 * workout.
 */
package app.bookmark2

import app.workout2.ContentType

fun ContentType.workoutTypeName(): String {
    return when (this) {
        ContentType.DrataVio -> "drataVioWorkout"
        ContentType.Community -> "dravaLio"
        else -> "athleteWorkout"
    }
}
