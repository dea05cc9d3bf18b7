/*
 * Maps each attribution location to the exact JSON string it is sent as.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json

enum class AttributionLocationDto {
    @Json(name = "onboarding")
    ONBOARDING,

    @Json(name = "account settings")
    ACCOUNT_SETTING
}
