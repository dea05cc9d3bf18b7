/*
 * Realm-stored note for a workout session, linked by string IDs to its session, plan and day. The
 * create function inserts a managed note with a fresh ObjectId key and a random UUID, and leaves
 * notes empty. It must run inside a Realm write transaction.
 */
package com.gartedor.fitness.data.workoutNote.realmmodel

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID
import org.bson.types.ObjectId

open class WorkoutNote : RealmObject() {
    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var version: Int = 1

    var uuid: String = ""

    var sessionId: String = ""

    var planId: String = ""

    var dayId: String = ""

    /*
     * Notes can be empty
     */
    var notes: String = ""

    var savedDate: Date = Date()

    companion object {
        private const val FIELD_SESSION = "sessionId"
        private const val FIELD_DATE = "savedDate"

        fun create(
            sessionId: String,
            planId: String,
            dayId: String,
            realm: Realm,
        ): WorkoutNote {
            // The key is passed here because objId is a primary key.
            val note = realm.createObject(WorkoutNote::class.java, ObjectId())
            with(note) {
                uuid = UUID.randomUUID().toString()
                // The this. prefix targets the note's properties, which parameters of the same
                // names shadow.
                this.sessionId = sessionId
                this.planId = planId
                this.dayId = dayId
            }

            return note
        }
    }
}
