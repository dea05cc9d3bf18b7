package apptheme

import android.content.Context
import com.gartedor.fitness.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Dark mode of the app's theme, as its resources give it (bool/darkMode, night values override it).
 */
class LegacyAppThemeHelper(private val context: Context) {

    fun isDarkMode(): Boolean = context.resources.getBoolean(R.bool.darkMode)

    /** The resources change only with a new configuration, which recreates the screen. */
    fun observeDarkMode(): Flow<Boolean> = flowOf(isDarkMode())
}
