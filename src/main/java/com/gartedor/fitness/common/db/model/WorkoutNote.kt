/*
 * Realm record of free-text notes for a whole workout session, tagged with session, plan and day
 * ids and a save date; createNote is the factory for new ones.
 */
package com.gartedor.fitness.common.db.model

import java.util.UUID

import java.util.Date

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.createObject

open class WorkoutNote() : RealmObject() {
    @PrimaryKey
    open var uuid: String = ""
    open var sessionId: String = ""
    open var planId: String = ""
    open var dayId: String = ""
    open var savedDate: Date = Date()
    open var notes: String = ""

    companion object {
        const val FIELD_SESSION: String = "sessionId"
        const val FIELD_DATE: String = "savedDate"

        fun createNote(sessionId: String, planId: String, dayId: String, realm: Realm): WorkoutNote {
            // Must run inside a write transaction; the random UUID becomes the primary key, and
            // notes stay empty until the caller sets them.
            val note = realm.createObject<WorkoutNote>(UUID.randomUUID().toString())
            note.sessionId = sessionId
            note.planId = planId
            note.dayId = dayId
            return note
        }

    }
}
