/*
 * Reports that a forced update is needed whenever the feature-toggle repository says the current
 * build is not enabled.
 */
package com.gartedor.fitness.common.api

import com.gartedor.featuretoggle.FeatureToggleRepository

class ForceUpdateHandler(
    private val featureToggleRepository: FeatureToggleRepository
) {

    suspend fun checkIfForceUpdateNecessary(): Boolean {
        return !featureToggleRepository.isBuildEnabled()
    }
}
