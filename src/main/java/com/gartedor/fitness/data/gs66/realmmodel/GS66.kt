/*
 * Realm model for one user's record: an ObjectId primary key, a version, a uuid string, the user's
 * challenges as a list of GS66Challenge objects, and the date they first joined.
 */
package com.gartedor.fitness.data.gs66.realmmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import org.bson.types.ObjectId

@Suppress("PropertyName")
open class GS66() : RealmObject() {
    companion object

    @PrimaryKey
    var objId: ObjectId

    var version: Int

    var uuid: String

    var challengeList: RealmList<GS66Challenge>

    var firstTimeJoined66: Date

    /**
     * Each new instance gets its own ObjectId, version 1, a blank uuid and the current time as the
     * join date.
     */
    init {
        objId = ObjectId()
        version = 1
        uuid = ""
        challengeList = RealmList<GS66Challenge>()
        firstTimeJoined66 = Date()
    }
}
