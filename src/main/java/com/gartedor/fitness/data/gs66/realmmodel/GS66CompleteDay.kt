/*
 * Realm model for one calendar day of a challenge, holding the day's date, a completed flag and
 * the habits done that day.
 */
package com.gartedor.fitness.data.gs66.realmmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

@Suppress("PropertyName")
open class GS66CompleteDay() : RealmObject() {
    companion object

    @PrimaryKey
    var objId: ObjectId

    var version: Int

    var uuid: String

    var challengeDate: Date

    /**
     * Set by its declaration rather than in init, so every new day starts as not completed.
     */
    var isCompleted: Boolean = false

    var completeItems: RealmList<GS66DailyHabit>

    /**
     * The challenge date defaults to the moment the object is built.
     */
    init {
        objId = ObjectId()
        version = 1
        uuid = ""
        completeItems = RealmList<GS66DailyHabit>()
        challengeDate = Date()
    }
}
