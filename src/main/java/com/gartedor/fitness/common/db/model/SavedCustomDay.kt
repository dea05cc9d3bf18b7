/*
 * Stores a custom workout day in Realm as JSON bytes, next to a few plain columns (uuid, name,
 * lastUsed) that queries can filter and sort on. create makes an object under a fresh ObjectId
 * key, sets uuid and then calls updateWithDay. That order matters, because updateWithDay ignores
 * any day whose id differs from uuid. actualDay turns the bytes back into a day, and Query builds
 * the lookups by uuid, by name or by sort order.
 */
package com.gartedor.fitness.common.db.model

import app.goal.SortOrder
import com.gartedor.fitness.common.model.MutableCustomDay
import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import json2.MoshiFactory
import com.squareup.moshi.JsonAdapter
import org.bson.types.ObjectId
import java.util.Date

open class SavedCustomDay : RealmObject() {
    @PrimaryKey
    var objId: ObjectId = ObjectId()
    var uuid: String = ""
    var version: Int = VERSION
    var name: String = ""
    var lastUsed: Date = Date()
    var dateCreated: Date = Date()
    var lastCheckAgainstPredefinedExercises: Date = Date()
    var json: ByteArray = ByteArray(0)

    /**
     * Decodes the stored bytes with the same default charset that updateWithDay encodes with. Any
     * parse exception gives null instead of being thrown.
     */
    val actualDay: MutableCustomDay?
        get() {
            val jsonString = String(json)
            return try {
                jsonAdapter.fromJson(jsonString)
            } catch (exception: Exception) {
                return null
            }
        }

    /**
     * A new Moshi instance and adapter is built on every access.
     */
    private val jsonAdapter: JsonAdapter<MutableCustomDay>
        get() = MoshiFactory
            .createMoshi()
            .adapter<MutableCustomDay>(MutableCustomDay::class.java)

    fun updateWithDay(day: MutableCustomDay) {
        // A mismatched id returns without saving anything, so uuid must already be set.
        if (uuid != day.id) return // Sanity check

        if (name != day.name) name = day.name

        // Only name and json change here; version and the date fields keep their values.
        val jsonString: String = jsonAdapter.toJson(day)
        json = jsonString.toByteArray()
    }

    companion object {
        /**
         * These strings must match the property names, because Realm queries refer to fields by
         * name.
         */
        const val FIELD_NAME = "name"
        const val FIELD_UUID = "uuid"
        const val FIELD_LAST_USED = "lastUsed"

        const val VERSION = 1

        fun create(day: MutableCustomDay, realm: Realm): SavedCustomDay {
            return realm.createObject<SavedCustomDay>(ObjectId()).apply {
                uuid = day.id

                updateWithDay(day)
            }
        }
    }

    object Query {
        fun day(id: String, realm: Realm): SavedCustomDay? {
            return realm
                .where<SavedCustomDay>()
                .equalTo(FIELD_UUID, id, Case.SENSITIVE)
                .findFirst()
        }

        /**
         * Alpha sorts by name A to Z; any other order lists the most recently used days first.
         */
        fun days(realm: Realm, sortOrder: SortOrder): RealmQuery<SavedCustomDay> {
            return if (sortOrder == SortOrder.Alpha) {
                realm.where<SavedCustomDay>()
                    .sort(FIELD_NAME, Sort.ASCENDING)
            } else {
                realm.where<SavedCustomDay>()
                    .sort(FIELD_LAST_USED, Sort.DESCENDING)
            }
        }

        /**
         * Exact, case-sensitive name match; the query is returned so the caller can count, narrow
         * or fetch.
         */
        fun workoutsWithName(name: String, realm: Realm): RealmQuery<SavedCustomDay> {
            return realm
                .where<SavedCustomDay>()
                .equalTo(FIELD_NAME, name, Case.SENSITIVE)
        }
    }
}
