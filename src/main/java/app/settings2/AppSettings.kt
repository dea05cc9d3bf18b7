package app.settings2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide CMS environment the content sync reads: CUSTOM takes the environment the settings screen saved in
 * the environment store (Production until one is chosen).
 */
object AppSettings {
    enum class CMSEnvironment { PRODUCTION, DEVELOPMENT, CUSTOM }

    val selectedEnvironment = MutableStateFlow(CMSEnvironment.CUSTOM)
}
