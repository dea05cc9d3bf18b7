package com.gartedor.featuretoggle

/**
 * A single query for a named feature's state, given a fallback value.
 */
interface FeatureToggle {
    fun isEnabled(featureName: String, defaultValue: Boolean): Boolean
}
