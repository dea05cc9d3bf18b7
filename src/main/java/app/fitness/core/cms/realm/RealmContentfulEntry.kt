package app.fitness.core.cms.realm

import com.squareup.moshi.Moshi
import java.util.Date

/** A Realm content-cache row filled from one synced Contentful entry of type [T]. */
interface RealmContentfulEntry<T> {
    var createdAt: Date?
    var updatedAt: Date?

    fun updateWithItem(item: T, moshi: Moshi)
}
