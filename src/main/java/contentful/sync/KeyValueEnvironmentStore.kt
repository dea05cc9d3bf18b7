package contentful.sync

import app.prefs.PreferencesKeyValueStore
import app.secureprefs.PreferenceAccessor
import com.gartedor.fitness.cms.contentful.model.ContentfulEnvironment

/**
 * Persists only the environment id string under KEY_CMS_ENV, not the enum itself.
 */
class KeyValueEnvironmentStore(
    keyValueStore: PreferencesKeyValueStore
) : EnvironmentStore {

    private val keyValueStore: PreferenceAccessor = keyValueStore

    override fun saveEnvironment(environment: ContentfulEnvironment) {
        keyValueStore.putString(key = KEY_CMS_ENV, value = environment.id)
        keyValueStore.clear()
    }

    /**
     * A missing key and an id that matches no enum value both resolve to Production.
     */
    override fun loadEnvironment(): ContentfulEnvironment {
        // getString4 reads KEY_CMS_ENV.
        val environmentId = keyValueStore.getString4(ContentfulEnvironment.Production.id)
        return ContentfulEnvironment.values().firstOrNull { it.id == environmentId }
            ?: ContentfulEnvironment.Production
    }

    private companion object {
        const val KEY_CMS_ENV = "KEY_CMS_ENV"
    }
}
