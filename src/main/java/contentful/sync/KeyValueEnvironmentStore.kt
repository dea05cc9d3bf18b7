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
        keyValueStore.putString(value = KEY_CMS_ENV, key = environment.id)
        keyValueStore.apply()
    }

    /**
     * A missing key and an id that matches no enum value both resolve to Production.
     */
    override fun loadEnvironment(): ContentfulEnvironment {
        // getCmsEnvironmentId reads KEY_CMS_ENV.
        val environmentId = keyValueStore.getCmsEnvironmentId(ContentfulEnvironment.Production.id)
        return ContentfulEnvironment.values().firstOrNull { it.id == environmentId }
            ?: ContentfulEnvironment.Production
    }

    private companion object {
        const val KEY_CMS_ENV = "KEY_CMS_ENV"
    }
}
