/*
 * Gives a workout's image URL from its source; custom workouts have none, so null.
 */
package com.gartedor.fitness.common.model

import java.net.URL

fun Workout.imageUrl(): URL? =
    when(this) {
        is Workout.Athlete -> this.workout.imageUrl
        is Workout.Custom -> null
        is Workout.Community -> this.workout.imageUrl
        is Workout.FollowAlong -> this.workout.imageUrl
    }
