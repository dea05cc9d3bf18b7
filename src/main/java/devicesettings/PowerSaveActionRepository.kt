package devicesettings

import app.prefs.PreferencesKeyValueStore

/**
 * Whether the battery-optimisation exemption request was already shown, kept in the app's
 * key-value store.
 */
class PowerSaveActionRepository(
    private val keyValueStore: PreferencesKeyValueStore
) : ActionRepository {

    override fun isRequestShown(): Boolean = keyValueStore.getBoolean(KEY_REQUEST_SHOWN, false)

    override fun markRequestShown() {
        keyValueStore.putBoolean(KEY_REQUEST_SHOWN, true)
        keyValueStore.commit()
    }

    private companion object {
        const val KEY_REQUEST_SHOWN = "KEY_POWER_SAVE_REQUEST_SHOWN"
    }
}
