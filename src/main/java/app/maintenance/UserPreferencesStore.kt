/*
 * Bundles three preference stores: an encrypted one exposed through the SecureStorage type, and
 * two plain private SharedPreferences files opened by name.
 */
package app.maintenance

import android.content.Context
import android.content.SharedPreferences
import app.secureprefs.EncryptedUserPreferences
import app.secureprefs.SecureStorage

class UserPreferencesStore(
    context: Context,
    userEncryptedSharedPreferences: EncryptedUserPreferences,
) {
    val encryptedPreferences: SecureStorage = userEncryptedSharedPreferences
    /**
     * "USER" and "userId" name separate files, so keys in one never appear in the other.
     */
    val userPreferences: SharedPreferences = context.getSharedPreferences(
        "USER",
        Context.MODE_PRIVATE,
    )
    val userIdPreferences: SharedPreferences = context.getSharedPreferences(
        "userId",
        Context.MODE_PRIVATE,
    )
}
