/*
 * Stores a renew date for each user in preferences, keyed by gartedorId, and judges the session of
 * whichever user UserDetailRepository currently holds.
 */
package app.auth

import app.auth2.SessionStore
import app.prefs.PreferencesKeyValueStore
import app.prefs.UserDetailRepository
import java.util.Date

class RenewDateStore(
    private val keyValueStore: PreferencesKeyValueStore,
    private val userDetailStore: UserDetailRepository
) : SessionStore {

    override fun saveSession(gartedorId: String, renewDate: Date?) {
        keyValueStore.putString(renewDate?.time.toString(), "EXTRA_RENEW_DATE_$gartedorId")
        keyValueStore.apply()
    }

    /*invalid if has a valid (>2hrs before) renew date*/
    override fun isSessionValid(): Boolean {
        // Returns true when there is no stored user or no parsable date; otherwise it returns
        // false only while now is more than two hours before the renew date. For example, a renew
        // time of 12:00 gives false at 9:00 and true at 10:30.
        return !(Date().time <= (userDetailStore.load()?.second?.gartedorId
            ?.let {
                keyValueStore.getStringValue("EXTRA_RENEW_DATE_$it")?.toLongOrNull()
            }
            ?.let { Date(it) }
            ?.time
            ?: return true) - TWO_HOURS)
    }

    override fun clearSession() {
        userDetailStore.load()?.second?.gartedorId?.let {
            keyValueStore.remove("EXTRA_RENEW_DATE_$it")
            keyValueStore.apply()
        }
    }

    private companion object {
        const val TWO_HOURS = 7_200_000L
    }
}
