/*
 * Models a collection read from JSON through a Moshi-generated adapter. A collection owns a list
 * of rails, each holding item summaries, their ids and a display style, and may carry teasers.
 * Lookups walk the rails and then each rail's items.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.cms.contentful.model.RailStyle
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel

import com.squareup.moshi.JsonClass

import java.net.URL

@JsonClass(generateAdapter = true)
data class Collection(
    val id: String,
    val name: String,
    val subtitle: String,
    val imageUrl: URL,
    val heroImageUrl: URL,
    val aboutTitle: String,
    val aboutContent: String,
    val rails: List<Rail>,
    val teasers: List<FitnessStoreTeaser>? = null
) {
    data class Rail(
        val id: String,
        val title: String,
        val subtitle: String,
        val collectionItems: List<CollectionItemSummary>,
        val style: RailStyle,
        val itemsIds: List<String>
    )

    data class CollectionItemSummary(
        val id: String,
        val name: String,
        val imageUrl: URL,
        val author: String?,
        val contentType: String,
        val duration: Int?,
        val level: WorkoutLevel?,
        val tag: String? = null
    )

    /**
     * Scans every rail's items and compares their ids. It returns false when there are no rails or
     * all of them are empty, and it never consults the rail's itemsIds list.
     */
    fun containsWorkout(workoutId: String): Boolean =
        rails.any { it.collectionItems.any { collectionItem -> collectionItem.id == workoutId } }
}
