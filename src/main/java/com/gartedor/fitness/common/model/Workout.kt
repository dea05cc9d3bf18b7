package com.gartedor.fitness.common.model

import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay

/**
 * [Athlete] - workouts from a [StoreTrainingPlanDay]
 * [Community] - workouts from a [CommunityWorkout]
 * [Custom] - workouts built within the app, defined by a [MutableCustomDay]
 * [FollowAlong] - workouts from a [FollowAlongWorkout]
 */
sealed class Workout(val id: String,
                     val name: String,
                     val typeName: String?,
                     open val premium: Boolean) {

    /**
     * The premium flag and type name come from the caller, not from the plan day itself.
     */
    class Athlete(val workout: StoreTrainingPlanDay,
                  typeName: String?,
                  isPremium: Boolean) :
            Workout(workout.id, workout.name, typeName, premium = isPremium) {

    }

    /**
     * Community workouts are never premium.
     */
    class Community(val workout: CommunityWorkout) :
            Workout(workout.id, workout.name, workout.typeName, false)

    /**
     * Custom workouts have no type name and are never premium.
     */
    class Custom(val workout: MutableCustomDay) :
            Workout(workout.id, workout.name, null, false)

    /**
     * Takes premium and type name straight from the follow-along workout.
     */
    class FollowAlong(val workout: FollowAlongWorkout) :
            Workout(workout.id, workout.name, workout.typeName, workout.premium)
}
