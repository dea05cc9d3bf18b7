/*
 * Realm model for one challenge run, holding a state code, its habits, a per-day record list and a
 * start date.
 */
package com.gartedor.fitness.data.gs66.realmmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

@Suppress("PropertyName")
open class GS66Challenge() : RealmObject() {
    /**
     * These strings are field names for Realm queries and must match the property names exactly,
     * or a query on them fails at runtime.
     */
    companion object {
        const val FIELD_CURRENT_STATE: String = "currentState"
        const val FIELD_START_DATE: String = "startDate"
        const val FIELD_UUID: String = "uuid"
    }

    @PrimaryKey
    var objId: ObjectId

    var version: Int

    var uuid: String

    /**
     * Plain integer state code that starts at 0 in init.
     */
    var currentState: Int

    var dailyHabits: RealmList<GS66DailyHabit>

    var completeList: RealmList<GS66CompleteDay>

    var startDate: Date


    /**
     * A new challenge starts with empty lists and the current time as its start date.
     */
    init {
        objId = ObjectId()
        version = 1
        uuid = ""
        currentState = 0
        dailyHabits = RealmList<GS66DailyHabit>()
        completeList = RealmList<GS66CompleteDay>()
        startDate = Date()
    }
}
