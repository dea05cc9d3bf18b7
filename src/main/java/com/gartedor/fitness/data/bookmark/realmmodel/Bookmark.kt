/*
 * Realm-persisted bookmark of a content item, identified by a freshly generated ObjectId primary
 * key and carrying its content id, type, date added and a soft-delete flag.
 */
package com.gartedor.fitness.data.bookmark.realmmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

open class Bookmark : RealmObject() {
    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var uuid: String = ""

    var version: Int = 1

    var contentId: String = ""

    var contentType: String = ""

    var dateAdded: Date = Date()

    var softDeleted: Boolean = false

    companion object {
        /**
         * These strings equal the property names above, so renaming a property means updating its
         * constant too.
         */
        const val FIELD_CONTENT_TYPE = "contentType"
        const val FIELD_CONTENT_ID = "contentId"
        const val FIELD_SOFT_DELETED = "softDeleted"
    }
}
