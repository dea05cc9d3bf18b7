package com.gartedor.fitness.data.garnebex.realmmodel

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import io.realm.RealmObject
import java.util.Date
import org.bson.types.ObjectId

open class RecordedGarneBex : RealmObject() {

    var objId: ObjectId = ObjectId()
    var version = 1
    var uuid: String = ""
    var garneBexTag: String = ""
    var date: Date = Date()
    private var rawType = 0
    var weight: Double? = null

    /**
     * An empty or unrecognised tag falls back to Deadlift instead of failing.
     */
    val garneBex: GarneBex
        get() = GarneBex.values().firstOrNull { it.dbName == garneBexTag } ?: GarneBex.Deadlift

    companion object {
        /**
         * These must match the property names, because queries refer to fields by name.
         */
        const val FIELD_GARNEBEX = "garneBexTag"
        const val FIELD_DATE = "date"
    }
}
