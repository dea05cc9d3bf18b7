/*
 * Unleash strategy enabling a toggle only when versionCode strictly exceeds the build_number
 * parameter, or when that parameter is absent.
 */
package com.gartedor.featuretoggle

import no.finn.unleash.UnleashContext
import no.finn.unleash.strategy.Strategy

class AppBuildNumberGreaterThanStrategy(private val versionCode: Int): Strategy {

    override fun getName(): String = STRATEGY_NAME

    /**
     * Context-free checks always report disabled.
     */
    override fun isEnabled(parameters: MutableMap<String, String>): Boolean = false

    override fun isEnabled(
        parameters: MutableMap<String, String>,
        unleashContext: UnleashContext,
    ): Boolean {
        val buildNumber = parameters[BUILD_NUMBER]?.toInt()
        // Equal numbers give false, e.g. 120 vs 120.
        return buildNumber == null || versionCode > buildNumber
    }

    companion object {
        private const val STRATEGY_NAME = "appBuildNumberGreaterThan"

        const val BUILD_NUMBER = "build_number"
    }
}
