package userdata

/**
 * The signed-in user's values the consent service's requests carry.
 */
interface UserDataRepository {
    suspend fun getAccessToken(): String
    fun getMPid(): String
    fun getAttributionSource(): String
    fun getCustomerId(): String?
}
