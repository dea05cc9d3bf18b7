/*
 * Bundles three read-only lists, store teasers, goals and Author entries, into one value.
 */
package com.gartedor.fitness.common.api.fitness.model

data class HomeConfig(
    val homeTeasers: List<FitnessStoreTeaser>,
    val planGoals: List<Goal>,
    val exploreWorkoutCreators: List<Author>
)
