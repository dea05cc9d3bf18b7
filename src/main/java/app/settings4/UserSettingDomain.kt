/*
 * Holds one user setting and converts it to UserSettingRealmModel, passing the fields in order
 * with the key's own key property in place of the key object.
 */
package app.settings4

import com.gartedor.fitness.data.storageModule.UserSettingRealmModel
import org.bson.types.ObjectId
import usersettings.UserSettingKey

data class UserSettingDomain(
    val id: ObjectId,
    val key: UserSettingKey,
    val version: Int,
    val string: String,
    val number: Int,
    val bool: Boolean?,
) {
    fun toRealmModel() = UserSettingRealmModel(
        id,
        key.key,
        version,
        string,
        number,
        bool
    )
}
