/*
 * Turns a workout format entry into a WorkoutStyle built from the entry id and the enUs locale of
 * its title and slug. Both fields are required by the type, so resolve always returns a style.
 */
package com.gartedor.fitness.cms.contentful.model

import app.core.cms.store.ContentfulMappable as ContentfulResolvable
import app.core.cms.cache.ContentfulRealmReader as ContentfulStore
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.WorkoutStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulWorkoutFormat(
    @Json(name = "title")
    val title: ContentfulLocalisedField<String>,
    @Json(name = "slug")
    val slug: ContentfulLocalisedField<String>
) : ContentfulResolvable<WorkoutStyle> {
    /**
     * The name comes from the title field; the slug is copied as it is.
     */
    override fun resolve(id: String, store: ContentfulStore): WorkoutStyle = WorkoutStyle(
        id = id,
        name = title.enUs,
        slug = slug.enUs
    )

    companion object {
        // Content type name for workout format entries.
        const val contentType = "workoutFormat"
    }
}
