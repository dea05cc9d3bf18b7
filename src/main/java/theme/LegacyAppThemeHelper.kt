package theme

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app is drawn in its dark theme.
 */
interface LegacyAppThemeHelper {
    fun isNightMode(): Flow<Boolean>

    fun isSystemDarkModeEnabled(): Boolean
}
