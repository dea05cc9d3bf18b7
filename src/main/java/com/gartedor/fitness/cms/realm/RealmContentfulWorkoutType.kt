/*
 * Realm record of one workout type. updateWithItem copies the title and slug from a
 * ContentfulWorkoutType, and appModel exposes them as a WorkoutStyle.
 */
package com.gartedor.fitness.cms.realm

import com.gartedor.fitness.cms.contentful.model.ContentfulWorkoutType
import com.gartedor.contentful.sync.WorkoutStyle

import app.fitness.core.cms.realm.RealmContentfulEntry as ContentfulSyncable
import app.fitness.core.cms.realm.RealmLinkResolver
import com.squareup.moshi.Moshi

import java.util.Date

import io.realm.RealmObject

open class RealmContentfulWorkoutType(
        open var id: String = ""
) : RealmObject(), RealmLinkResolver<WorkoutStyle>, ContentfulSyncable<ContentfulWorkoutType> {

    companion object {
        const val FIELD_ID = "id"
        /**
         * Refers to the title property, which appModel passes on as the WorkoutStyle name.
         */
        const val FIELD_NAME = "title"
        const val FIELD_SLUG = "slug"
    }

    override var createdAt: Date? = null

    override var updatedAt: Date? = null

    var title: String = ""

    var slug: String = ""

    override fun appModel(): WorkoutStyle {
        return WorkoutStyle(
                id = id,
                name = title,
                slug = slug
        )
    }

    /**
     * Only title and slug are copied. The id and the timestamps keep their current values.
     */
    override fun updateWithItem(item: ContentfulWorkoutType, moshi: Moshi) {
        title = item.title.value
        slug = item.slug.value
    }

}
