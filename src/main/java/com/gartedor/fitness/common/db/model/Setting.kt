/*
 * A Realm object that holds one keyed setting, with typed slots for a string, an optional boolean,
 * a number and raw bytes.
 */
package com.gartedor.fitness.common.db.model

import io.realm.RealmObject
import org.bson.types.ObjectId

open class Setting : RealmObject() {

    data class Values(val string: String? = null, val bool: Boolean? = null, val number: Int? = null)

    var id: ObjectId = ObjectId()

    var version: Int = 1

    var key: String = ""

    var string: String = ""
    /**
     * This slot is nullable, unlike string and number.
     */
    var bool: Boolean? = null
    var number: Int = 0
    var data: ByteArray? = null

    companion object {
        const val KEY = "key"
    }
}
