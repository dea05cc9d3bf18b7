/*
 * Serves the current user's gartedorId and display name as the two UrlConfig values, and throws
 * when the profile holder is empty.
 */
package app.auth

import config.UrlConfig

class UserIdentityProvider(val userDetails: AuthenticatedUserDetails) : UrlConfig {
    override fun primaryUrl(): String {
        return userDetails.profileState.getLatestValueOrDefault()!!.gartedorId
    }

    override fun secondaryUrl(): String {
        return userDetails.profileState.getLatestValueOrDefault()!!.displayName ?: ""
    }

}
