package app.core.cms.cache

import app.core.cms.store.ContentfulMappable
import com.gartedor.contentful.realm.RealmEntity
import com.squareup.moshi.Moshi
import io.realm.Realm
import io.realm.RealmConfiguration

/** Reads cached entries (RealmEntity rows) back as the app's models; the caller closes it. */
class ContentfulRealmReader(private val moshi: Moshi, private val config: RealmConfiguration) {
    private var realm: Realm? = null

    fun openRealm(): Realm = realm ?: Realm.getInstance(config).also { realm = it }

    fun <AppModel, ContentfulModel : ContentfulMappable<AppModel>> resolveModel(
        id: String, type: Class<ContentfulModel>, json: String
    ): AppModel? = moshi.adapter(type).fromJson(json)?.resolve(id, this)

    fun <AppModel, ContentfulModel : ContentfulMappable<AppModel>> findById(id: String, type: Class<ContentfulModel>): AppModel? =
        openRealm().where(RealmEntity::class.java).equalTo(RealmEntity.FIELD_ID, id).findFirst()
            ?.let { resolveModel(id, type, it.json) }

    /** The entry of this id, mapped to the app's model (what a link to it resolves to). */
    fun <AppModel, ContentfulModel : ContentfulMappable<AppModel>> get(id: String, type: Class<ContentfulModel>): AppModel? =
        findById(id, type)

    fun close() {
        realm?.close()
        realm = null
    }
}
