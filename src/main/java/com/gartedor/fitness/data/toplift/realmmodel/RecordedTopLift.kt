/*
 * Realm record of one top lift on a date, with an optional weight; the lift itself is kept only as
 * a tag string in garneBexTag.
 */
package com.gartedor.fitness.data.toplift.realmmodel

import com.gartedor.fitness.common.api.fitness.model.TopLift
import io.realm.RealmObject
import java.util.Date
import org.bson.types.ObjectId

open class RecordedTopLift : RealmObject() {

    var objId: ObjectId = ObjectId()
    var version = 1
    var uuid: String = ""
    var garneBexTag: String = ""
    var date: Date = Date()
    private var rawType = 0
    var weight: Double? = null

    /**
     * A tag matching no TopLift dbName reads as Deadlift.
     */
    val topLift: TopLift
        get() = TopLift.values().firstOrNull { it.dbName == garneBexTag } ?: TopLift.Deadlift

    companion object {
        const val FIELD_TOP_LIFT = "garneBexTag"
        const val FIELD_DATE = "date"
    }
}
