package app.auth2

import com.gartedor.fitness.common.api.AppConfiguration

/**
 * The backend the app talks to. The ordinal is read by callers: 0 is staging, 1 production.
 */
enum class AppEnvironment {
    Staging,
    Production;

    companion object {
        /**
         * The environment AppConfiguration is set to.
         */
        val current: AppEnvironment
            get() = AppConfiguration.environment
    }
}
