/*
 * A sealed entry for a list that shows either a store training plan or a single workout, under one
 * id, name, author and image.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.AthletePlanInformation
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanSummary
import java.net.URL

sealed class CollectionItem(
    val id: String,
    val name: String,
    val authorName: String,
    val imageUrl: URL
) {
    /**
     * The author comes from the athlete, while the id, name and image come from the plan.
     */
    class Plan(
        val plan: StoreTrainingPlanSummary,
        athlete: AthletePlanInformation,
    ) : CollectionItem(plan.id, plan.name, athlete.name, plan.imageUrl)

    class Single(
        val workout: Workout,
        authorName: String,
        imageUrl: URL
    ) : CollectionItem(workout.id, workout.name, authorName, imageUrl)
}
