/*
 * Holds one store training plan read from JSON, with lookup of a day by its id and a flag saying
 * whether the plan still counts as new.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.net.URL
import java.util.Date

@JsonClass(generateAdapter = true)
data class StoreTrainingPlanSummary(
    @Json(name = "_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "headerDurationText") val headerDuration: String?,
    @Json(name = "detailDurationText") val detailDuration: String?,
    @Json(name = "image") val imageUrl: URL,
    @Json(name = "featureImage") val featureImageUrl: URL,
    @Json(name = "featureVideo") val featureVideoUrl: Uri?,
    @Json(name = "premium") val premium: Boolean,
    @Json(name = "description") val details: String,
    @Json(name = "days") val days: List<StoreTrainingPlanDay>,
    @Json(name = "newUntilDate") val newUntil: Date?,
    @Json(name = "goal") val goal: Goal?,
    val quote: String? = null,
    val tagLine: String? = null,
    val planLevel: WorkoutLevel = WorkoutLevel.Intermediate,
    val repeatFor: Int = 1,
    val author: Author? = null
) {
    /**
     * Scans days in order, so with duplicate ids the first match wins; returns null when none
     * matches.
     */
    fun day(forId: String): StoreTrainingPlanDay? = days.firstOrNull { it.id == forId }

    /**
     * Read against the clock on each access: a null newUntil gives false, and a date equal to now
     * is not new.
     */
    val isNew: Boolean
        get() = newUntil?.let { it > Date() } ?: false
}
