/*
 * Supplies dark-mode state two ways: a shared flow fed by configuration changes, and a direct read
 * of a boolean resource.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration

import app.theme.DarkModeSource
import com.gartedor.fitness.R

import kotlinx.coroutines.flow.MutableSharedFlow

class DarkModeProvider(private val context: Context):DarkModeSource {
    /**
     * It has no replay or buffer, so values emitted while nobody collects are lost.
     */
    override val darkModeFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    override suspend fun onConfigurationChanged(newConfig: Configuration) {
        val isDarkMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        darkModeFlow.emit(isDarkMode)
    }

    /**
     * Reads the resource value, not the uiMode last sent to the flow.
     */
    override fun isDarkMode():Boolean = context.resources.getBoolean(R.bool.darkMode)
}
