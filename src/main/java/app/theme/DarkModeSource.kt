package app.theme

import android.content.res.Configuration
import kotlinx.coroutines.flow.SharedFlow

/** Where the app's dark mode is read and its changes are heard. */
interface DarkModeSource {
    val darkModeFlow: SharedFlow<Boolean>

    suspend fun onConfigurationChanged(newConfig: Configuration)

    fun isDarkMode(): Boolean
}
