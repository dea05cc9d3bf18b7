/*
 * Declares suspending calls that read email consent and set a consent status, each failing with
 * Unit.
 */
package com.gartedor.fitness.common.api.marketing.repo

import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import app.result.Result

interface TrainConsentRepository {
    suspend fun getEmailConsentState(mParticleId: String): Result<ConsentResult, Unit>
    suspend fun setConsentStatus(request: ConsentStatusRequest): Result<ConsentResult, Unit>
}
