/*
 * Answers feature queries through a CustomDefaultUnleash client. The client is created on the
 * first isEnabled call, using a 300-second fetch interval, a synchronous initial fetch, a fixed
 * user-agent header and a strategy built from versionCode.
 */
package com.gartedor.featuretoggle

import no.finn.unleash.strategy.Strategy
import java.net.URL

internal class FeatureToggleImpl(
    private val url: URL,
    private val versionCode: Int,
) : FeatureToggle {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still construct only one
     * client.
     */
    private val unleash by lazy {
        customUnleashConfig {
            this.fetchTogglesInterval(FIVE_MINUTE_IN_SECOND)
            this.unleashAPI(url.toString())
            this.synchronousFetchOnInitialisation(true)
            this.customHttpHeader("user-agent", "app.training.android")
        }.build().let {
            CustomDefaultUnleash(
                unleashConfig = it,
                strategies = arrayOf<Strategy>(
                    AppBuildNumberGreaterThanStrategy(versionCode),
                ),
            )
        }
    }

    override fun isEnabled(featureName: String, defaultValue: Boolean): Boolean {
        return unleash.isEnabled(featureName, defaultValue)
    }

    companion object {
        private const val FIVE_MINUTE_IN_SECOND = 300L
    }
}
