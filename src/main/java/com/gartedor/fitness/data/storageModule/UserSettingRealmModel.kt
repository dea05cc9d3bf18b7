/*
 * Persists one user setting as a Realm object and converts it to the domain model, resolving the
 * stored key text to its enum entry.
 */
package com.gartedor.fitness.data.storageModule

import io.realm.RealmObject
import org.bson.types.ObjectId
import usersettings.UserSettingKey as SettingKey
import app.settings4.UserSettingDomain

open class UserSettingRealmModel(
    var id: ObjectId = ObjectId(),
    var key: String = "",
    var version: Int = 1,
    var string: String = "",
    var number: Int = 0,
    var bool: Boolean? = null
) : RealmObject() {

    fun toDomain(): UserSettingDomain = UserSettingDomain(
        id = id,
        key = SettingKey.values().find { it.key == key }
            ?: throw IllegalArgumentException("UserSettingRealmModel parse exception on key=$key"),
        version = version,
        string = string,
        number = number,
        bool = bool
    )
}
