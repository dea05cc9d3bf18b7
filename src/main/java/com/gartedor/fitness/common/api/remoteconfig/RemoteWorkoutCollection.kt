/*
 * Holds one remote workout collection: its display texts, an image URL, the workout identifiers it
 * contains and optional rails of CommunityCollection.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.gartedor.fitness.common.api.fitness.model.CommunityCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

/**
 * Four properties have Kotlin names that differ from their JSON keys, and rails is the only one
 * allowed to be null.
 */
@JsonClass(generateAdapter = true)
data class RemoteWorkoutCollection(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "aboutTitle")
    val aboutTitle: String,
    @Json(name = "about")
    val aboutContent: String,
    @Json(name = "imageURL")
    val imageUrl: URL,
    @Json(name = "identifiers")
    val workoutIds: List<String>,
    @Json(name = "collections")
    val rails: List<CommunityCollection>?
)
