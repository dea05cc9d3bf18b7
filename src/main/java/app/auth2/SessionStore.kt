package app.auth2

import java.util.Date

/**
 * Keeps when the signed-in user's session has to be renewed.
 */
interface SessionStore {
    fun saveSession(gartedorId: String, renewDate: Date?)

    fun isSessionValid(): Boolean

    fun clearSession()

    fun save(expiresSinceEpochInSeconds: Date?, userId: String) = saveSession(userId, expiresSinceEpochInSeconds)
}
