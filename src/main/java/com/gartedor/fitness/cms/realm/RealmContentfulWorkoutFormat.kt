/*
 * Stores a workout format as a Realm object. The app model is the imported WorkoutStyle, aliased
 * as WorkoutFormat. updateWithItem copies the title and slug, and appModel maps them, together
 * with id, into that model.
 */
package com.gartedor.fitness.cms.realm

import app.fitness.core.cms.realm.RealmContentfulEntry
import app.fitness.core.cms.realm.RealmLinkResolver
import com.gartedor.fitness.cms.contentful.model.ContentfulWorkoutFormat
import com.gartedor.contentful.sync.WorkoutStyle as WorkoutFormat
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import java.util.Date

open class RealmContentfulWorkoutFormat(
    open var id: String = ""
) : RealmObject(),
    RealmContentfulEntry<ContentfulWorkoutFormat>,
    RealmLinkResolver<WorkoutFormat> {

    var title: String = ""
    var slug: String = ""

    override var createdAt: Date? = null
    override var updatedAt: Date? = null

    override fun updateWithItem(item: ContentfulWorkoutFormat, moshi: Moshi) {
        title = item.title.value
        slug = item.slug.value
    }

    /**
     * The stored title becomes the model's name.
     */
    override fun appModel(): WorkoutFormat {
        return WorkoutFormat(
            id = id,
            name = title,
            slug = slug
        )
    }

    /**
     * FIELD_NAME holds "title" because that is the stored field behind the model's name.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "title"
        const val FIELD_SLUG = "slug"
    }
}
