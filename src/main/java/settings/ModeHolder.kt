package settings

import dev.isDev
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The build mode the developer rows of the settings screen depend on: Development for a build
 * that is not the production one, Production otherwise.
 */
object ModeHolder {
    enum class Mode { Development, Testing, Production }

    val mode: StateFlow<Mode> = MutableStateFlow(if (isDev()) Mode.Development else Mode.Production)
}
