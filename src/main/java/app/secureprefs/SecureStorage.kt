/*
 * Minimal view of an encrypted store: check, read or wipe its entries.
 */
package app.secureprefs

interface SecureStorage {
    fun hasEntries(): Boolean
    fun getAll2(): Map<String, *>
    fun clear2()
}
