/*
 * Keeps beta-programme state in preferences: a dark-theme flag for the developer page, one opt-in
 * flag and an in-progress flag for each signed-in user.
 */
package app.settings3

import app.auth.AuthenticatedUserDetails
import app.prefs.PreferencesKeyValueStore
import beta.BetaProgrammeUseCase

class OptInStore(
    private val keyValueStore: PreferencesKeyValueStore,
    private val authenticatedUserDetails: AuthenticatedUserDetails,
) : BetaProgrammeUseCase {
    companion object {
        private const val OPT_IN_KEY = "OPT_IN_KEY"
        private const val OPT_IN_PROGRESS_KEY = "OPT_IN_PROGRESS_KEY_"
        private const val DEV_PAGE_DARK_THEME = "DEV_PAGE_DARK_THEME"
    }

    override fun setDarkTheme(isDarkTheme: Boolean) {
        keyValueStore.putBoolean(
            DEV_PAGE_DARK_THEME,
            isDarkTheme
        )
        keyValueStore.apply()
    }

    /**
     * The key is OPT_IN_PROGRESS_KEY_ followed by the profile's gartedorId, so each user has a
     * separate flag, and it reads false for a user who was never marked.
     */
    override fun isOptInInProgress(): Boolean {
        val userId = authenticatedUserDetails.profile.gartedorId
        return keyValueStore.getBoolean(
            OPT_IN_PROGRESS_KEY + userId,
            false
        )
    }

    override fun isDarkTheme(): Boolean {
        return keyValueStore.getBoolean(DEV_PAGE_DARK_THEME, false)
    }

    override fun setOptInInProgress() {
        val userId = authenticatedUserDetails.profile.gartedorId
        keyValueStore.putBoolean(OPT_IN_PROGRESS_KEY + userId, true)
        keyValueStore.apply()
    }

    /**
     * Reads the single OPT_IN_KEY, which is shared by all users, unlike the in-progress flag.
     */
    override fun isOptedIn(): Boolean {
        return hasOptInKey()
    }

    override fun hasOptInKey(): Boolean {
        return keyValueStore.getBoolean(OPT_IN_KEY, false)
    }
}
