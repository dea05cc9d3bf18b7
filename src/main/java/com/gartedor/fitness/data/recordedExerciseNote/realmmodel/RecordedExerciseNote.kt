/*
 * Realm-stored note for one recorded exercise step, linked by string IDs to its step, exercise,
 * session, plan and day.
 */
package com.gartedor.fitness.data.recordedExerciseNote.realmmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

open class RecordedExerciseNote : RealmObject() {
    /**
     * Each new instance generates its own ObjectId as the primary key.
     */
    @PrimaryKey
    var objId: ObjectId = ObjectId()

    var version: Int = 1

    var uuid: String = ""

    var stepId: String = ""

    var exerciseId: String = ""

    var sessionId: String = ""

    var planId: String = ""

    var dayId: String = ""

    /*
     * Notes can be empty
     */
    var notes: String = ""

    /**
     * Defaults to the time the object is constructed.
     */
    var savedDate: Date = Date()

    /**
     * These strings must match the property names above.
     */
    companion object {
        private const val FIELD_STEP_ID = "stepId"
        private const val FIELD_EXERCISE_ID = "exerciseId"
        private const val FIELD_SESSION = "sessionId"
        private const val FIELD_UUID = "uuid"
        private const val FIELD_DATE = "savedDate"
    }
}
