/*
 * Stores a saved custom programme in Realm, keeping the whole plan as Moshi JSON bytes with its
 * name mirrored in a separate field. create sets uuid from the plan before calling updateWithPlan,
 * because that method ignores plans whose id differs from uuid. actualPlan decodes the bytes on
 * each read, and numberOfDays is derived from it. Completed days are tracked separately as ids in
 * completedDayIds.
 */
package com.gartedor.fitness.data.savedcustomprogramme.realmmodel

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.squareup.moshi.JsonAdapter
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import json2.MoshiFactory
import org.bson.types.ObjectId
import java.util.Date

open class SavedCustomProgramme : RealmObject() {
    companion object {
        const val FIELD_UUID = "uuid"
        const val FIELD_JSON = "json"
        const val FIELD_NAME = "name"
        const val FIELD_IS_ACTIVE = "isActive"
        @JvmField
        val FIELD_LAST_USED = "lastUsed"

        fun create(plan: MutableCustomPlan, realm: Realm) {
            val programme = realm.createObject(SavedCustomProgramme::class.java, ObjectId())
            // This must come first, because with uuid still "" the id check in updateWithPlan
            // would skip the write.
            programme.uuid = plan.id
            programme.updateWithPlan(plan)
        }
    }

    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var uuid: String = ""

    var version: Int = 1

    var name: String = ""

    var json: ByteArray = byteArrayOf()

    var dateCreated: Date = Date()
    var lastUsed: Date = Date()

    var isActive: Boolean = false
    var startDate: Date? = null
    var completionDate: Date? = null
    var prevCompletionDate: Date? = null
    var completedDayIds: RealmList<String> = RealmList()
    var lastCheckAgainstPredefinedExercises: Date = Date()

    private val jsonAdapter: JsonAdapter<MutableCustomPlan>
        get() {
            return MoshiFactory.createMoshi().adapter(MutableCustomPlan::class.java)
        }

    fun updateWithPlan(plan: MutableCustomPlan) {
        // Only a plan with this programme's id is applied
        if (plan.id != uuid) {
            return
        }

        // The name is only reassigned when it changed, but json is rewritten on every accepted
        // call.
        if (name != plan.name) {
            name = plan.name
        }

        json = jsonAdapter.toJson(plan).toByteArray()
    }

    val actualPlan: MutableCustomPlan?
        get() {
            // Any exception while parsing, such as with empty or malformed bytes, yields null
            // instead of propagating.
            return try {
                jsonAdapter.fromJson(String(json))
            } catch (e: Exception) {
                null
            }
        }

    val numberOfCompletedDays: Int
        get() = completedDayIds.size

    val numberOfDays: Int
        get() {
            // This is 0 when the plan cannot be decoded or has no days list.
            return actualPlan?.days?.size ?: 0
        }
}
