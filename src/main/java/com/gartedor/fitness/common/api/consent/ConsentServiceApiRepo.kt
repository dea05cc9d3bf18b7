/*
 * Declares suspending calls that fetch the consent statuses for a type and set one consent value
 * with its attribution location, each wrapped in a TaskResult.
 */
package com.gartedor.fitness.common.api.consent

import com.gartedor.fitness.common.api.TaskResult

interface ConsentServiceApiRepo {
    suspend fun getConsentState(
        consentType: ConsentType
    ): TaskResult<List<ConsentStatus>>

    suspend fun setConsentStatus(
        consentType: ConsentType,
        value: Boolean,
        location: ConsentAttributionLocation
    ): TaskResult<ConsentStatus>
}
