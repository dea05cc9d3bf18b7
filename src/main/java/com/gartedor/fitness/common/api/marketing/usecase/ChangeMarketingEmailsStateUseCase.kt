/*
 * Contract for turning marketing email consent on or off, tagged with an attribution location.
 */
package com.gartedor.fitness.common.api.marketing.usecase

import app.consent3.AttributionLocation

interface ChangeMarketingEmailsStateUseCase {
    suspend operator fun invoke(enabled: Boolean, location: AttributionLocation)
}
