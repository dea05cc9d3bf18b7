/*
 * Realm model for one habit, identified by its item text plus a category number. The companion
 * builds stored habits and looks them up by that pair.
 */
package com.gartedor.fitness.data.gs66.realmmodel

import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey
import java.util.UUID
import org.bson.types.ObjectId

@Suppress("PropertyName")
open class GS66DailyHabit() : RealmObject() {
    companion object {
        const val FIELD_CHALLENGE_CATEGORY: String = "challengeCategory"
        const val FIELD_CHALLENGE_ITEM: String = "challengeItem"

        /**
         * Opens and commits its own write transaction, so calling it while the Realm is already in
         * a write transaction fails. The returned habit is a managed object, with a fresh ObjectId
         * key and a random UUID string.
         */
        fun createHabit(realm: Realm, challengeItem: String, challengeCategory: Int): GS66DailyHabit {
            realm.beginTransaction()
            val habit: GS66DailyHabit = realm.createObject(GS66DailyHabit::class.java, ObjectId())
            habit.uuid = UUID.randomUUID().toString()
            habit.challengeItem = challengeItem
            habit.challengeCategory = challengeCategory
            realm.commitTransaction()

            return habit
        }

        /**
         * The item match is case-sensitive, so "Run" and "run" are different habits. Both fields
         * must match, and this returns the first hit, or null if none matches.
         */
        fun findHabit(realm: Realm, challengeItem: String, challengeCategory: Int): GS66DailyHabit? {
            val query: RealmQuery<GS66DailyHabit> = realm.where(GS66DailyHabit::class.java)
            query.equalTo(FIELD_CHALLENGE_ITEM, challengeItem, Case.SENSITIVE)
            query.equalTo(FIELD_CHALLENGE_CATEGORY, challengeCategory)
            return query.findFirst()
        }
    }

    @PrimaryKey
    var objId: ObjectId

    var version: Int

    var uuid: String

    var challengeItem: String

    var challengeCategory: Int = 0

    init {
        objId = ObjectId()
        version = 1
        uuid = ""
        challengeItem = ""
    }
}
