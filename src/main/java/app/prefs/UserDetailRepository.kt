/*
 * Saves the signed-in user's credentials and profile as JSON strings in the key-value store and
 * reads them back as a pair. Before reading, load() moves any entries left in the older encrypted
 * preferences into the plain user preferences. It then empties the encrypted store and the id
 * preferences, so this step runs only while encrypted entries remain. Both models are parsed with
 * one Moshi instance that reads and writes Date fields as RFC 3339 strings. A parse failure is
 * logged remotely and gives a null result instead of an exception.
 */
package app.prefs

import app.logging3.Logger2
import app.maintenance.UserPreferencesStore
import app.secureprefs.PreferenceAccessor
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.HashMap

class UserDetailRepository(
    store: PreferencesKeyValueStore,
    sharedPreferencesMigration: UserPreferencesStore,
    gsRemoteLogger: Logger2
) {

    val store: PreferenceAccessor = store
    private val migration: UserPreferencesStore = sharedPreferencesMigration
    private val remoteLogger: Logger2 = gsRemoteLogger

    /**
     * Dates in both models are written and read as RFC 3339 strings through the registered
     * adapter.
     */
    val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()

    val credentialsAdapter = moshi.adapter(UserCredentials::class.java)
    val profileAdapter = moshi.adapter(UserProfile::class.java)

    /**
     * Each value is queued and then applied through apply(), which on this store applies pending
     * edits without blocking.
     */
    fun save(credentials: UserCredentials, profile: UserProfile) {
        val credentialJson = credentialsAdapter.toJson(credentials)
        store.putString(credentialJson, CREDENTIALS)
        store.apply()
        store.putString(profileAdapter.toJson(profile), PROFILE)
        store.apply()
    }

    fun load(): Pair<UserCredentials, UserProfile>? {

        // The migration runs only while the encrypted store still has entries. Afterwards that
        // store and the id preferences are cleared, so later calls skip this block.
        if (migration.encryptedPreferences.hasEntries()) {
            // copy values from encrypted to new unencrypted preferences
            migration.encryptedPreferences.getAll2().let { allEntries ->
                val sharedPreferencesEditor = migration.userPreferences.edit()
                allEntries.forEach {
                    val key = it.key
                    // Only String, Int and Boolean values are copied. Because is String? also
                    // matches null, a null value lands in the first branch and the let skips it.
                    // Any other type is only printed and is not copied.
                    when (val value = it.value) {
                        is String? -> {
                            value?.let {
                                sharedPreferencesEditor.putString(key, value)
                                sharedPreferencesEditor.apply()
                            }
                        }
                        is Int -> {
                            sharedPreferencesEditor.putInt(key, value)
                            sharedPreferencesEditor.apply()
                        }
                        is Boolean -> {
                            sharedPreferencesEditor.putBoolean(key, value)
                            sharedPreferencesEditor.apply()
                        }
                        else -> {
                            println("Unsupported Type: $value")
                        }
                    }
                }
            }

            // Runs after the copy loop so that every entry is read before the store is emptied.
            migration.encryptedPreferences.clear2()

            // clear stored shared preference id
            migration.userIdPreferences.edit().clear().apply()
        }

        val credentialsString = store.getStringValue(CREDENTIALS)
        val profileString = store.getStringValue(PROFILE)

        var credentials: UserCredentials? = null
        var profile: UserProfile? = null

        // Both strings must be present; if either key was never saved, load() returns null without
        // parsing anything.
        if (credentialsString != null && profileString != null) {
            try {
                // If the profile fails to parse after the credentials succeeded, credentials stays
                // set but profile stays null, so the check below still gives null.
                credentials = credentialsAdapter.fromJson(credentialsString)
                profile = profileAdapter.fromJson(profileString)
            } catch (e: Exception) {
                e.toString()
                remoteLogger.logException("[Mongo] Failed to parse json in UserDetailStore.load()", e, HashMap())
            }
        }

        // A pair is returned only when both values parsed to non-null objects; a missing, failed
        // or JSON-null part gives null.
        return if (credentials != null && profile != null) {
            Pair(credentials, profile)
        } else {
            null
        }
    }

    companion object {
        private const val CREDENTIALS = "credentials"
        private const val PROFILE = "profile"
    }

}
