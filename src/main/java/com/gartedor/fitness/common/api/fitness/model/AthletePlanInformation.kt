/*
 * Holds an athlete's profile as read from JSON: images, an optional feature video, description,
 * training plan summaries and standalone workouts. The last five properties have defaults, and
 * shortName falls back to name when it is not given.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.gartedor.fitness.common.model.Workout
import java.net.URL
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AthletePlanInformation(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val imageUrl: URL,
    @Json(name = "featureImage") val featureImageUrl: URL,
    @Json(name = "featureVideo") val featureVideoUrl: Uri?,
    @Json(name = "about") val about: String,
    @Json(name = "plans") val plans: List<StoreTrainingPlanSummary>,
    @Json(name = "standaloneWorkouts") val workouts: List<Workout>,
    val type: Author.AuthorType = Author.AuthorType.Athlete,
    val summary: String? = null,
    val links: List<String>? = null,
    val specialisms: List<String>? = null,
    val shortName: String = name
) {
    /**
     * Scans plans in order and returns the first summary whose id matches, or null when none
     * matches or plans is empty.
     */
    fun plan(id: String): StoreTrainingPlanSummary? {
        return plans.find { it.id == id }
    }
}
