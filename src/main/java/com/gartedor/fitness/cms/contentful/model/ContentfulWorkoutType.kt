/*
 * Models a CMS workout-type entry with a localised title and slug, and resolves it into a
 * WorkoutStyle.
 */
package com.gartedor.fitness.cms.contentful.model

import app.core.cms.store.ContentfulMappable as Resolvable
import app.core.cms.cache.ContentfulRealmReader as Store
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.WorkoutStyle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulWorkoutType(
    val title: ContentfulLocalisedField<String>,
    val slug: ContentfulLocalisedField<String>
) : Resolvable<WorkoutStyle> {

    /**
     * Builds the result from the caller's id and the enUs value of title and slug; only that one
     * locale of each field is taken.
     */
    override fun resolve(id: String, store: Store): WorkoutStyle =
        WorkoutStyle(id, title.enUs, slug.enUs)

    companion object {
        const val contentType = "workoutType"
    }
}
