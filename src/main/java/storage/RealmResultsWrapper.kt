package storage

import com.gartedor.fitness.data.storageModule.UserSettingRealmModel
import io.realm.Realm

/** The user settings stored in [realm], one entry per setting key. */
class RealmResultsWrapper(private val realm: Realm) : RealmStore<UserSettingRealmModel> {

    override fun find(key: RealmKey): UserSettingRealmModel? =
        realm.where(UserSettingRealmModel::class.java).equalTo("key", key.value).findFirst()

    // The entry already stored under the same key is replaced.
    override fun put(item: UserSettingRealmModel) {
        realm.executeTransaction { r ->
            r.where(UserSettingRealmModel::class.java).equalTo("key", item.key).findAll().deleteAllFromRealm()
            r.insert(item)
        }
    }
}
