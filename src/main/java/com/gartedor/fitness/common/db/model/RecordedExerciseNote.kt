/*
 * Realm record holding free-text notes for one exercise step, keyed by uuid and tagged with step,
 * exercise, session, plan and day ids plus the save date.
 */
package com.gartedor.fitness.common.db.model

import java.util.Date

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RecordedExerciseNote() : RealmObject() {
    @PrimaryKey
    open var uuid: String = ""
    open var stepId: String = ""
    open var exerciseId: String = ""
    open var sessionId: String = ""
    open var planId: String = ""
    open var dayId: String = ""
    open var savedDate: Date = Date()
    open var notes: String = ""

    companion object {
        /**
         * Each constant must equal its property name above.
         */
        const val FIELD_ID: String = "uuid"
        const val FIELD_STEP_ID: String = "stepId"
        const val FIELD_EXERCISE_ID: String = "exerciseId"
        const val FIELD_SESSION: String = "sessionId"
        const val FIELD_DATE: String = "savedDate"
    }
}
