/*
 * Stores user preferences in an encrypted SharedPreferences file and exposes them through
 * SecureStorage. Reads go straight to the prefs, while clearing goes through an editor that is
 * created once and reused.
 */
package app.secureprefs

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Construction can throw, because creating the master key or the encrypted file may fail with I/O
 * or crypto errors.
 */
class EncryptedUserPreferences @Throws(IOException::class, GeneralSecurityException::class) constructor(
    context: Context
) : SecureStorage {
    /**
     * Keys use deterministic SIV encryption so that the same key always maps to the same stored
     * entry, and values use GCM.
     */
    val prefs = EncryptedSharedPreferences.create(
        "encrypted_USER",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    /**
     * The editor is created on the first clear2 call and then reused.
     */
    private val lazyEditor = lazy { prefs.edit() }

    override fun hasEntries(): Boolean {
        return prefs.all.isNotEmpty()
    }

    override fun getAll2(): Map<String, *> {
        return prefs.all
    }

    override fun clear2() {
        // apply writes asynchronously, so the clear may not yet be on disk when this returns.
        lazyEditor.value.clear().apply()
    }
}
