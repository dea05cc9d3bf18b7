/*
 * Exposes a preference accessor in store, which is lateinit. Reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.settings

import app.prefs.PreferencesKeyValueStore
import app.secureprefs.PreferenceAccessor

class SettingsHolder constructor(
    keyValueStore: PreferencesKeyValueStore
) : SettingsStore {

    lateinit var store: PreferenceAccessor
}
