/*
 * Two locations, serialized as the "onboarding" and "account settings" JSON strings.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.Json

enum class ConsentAttributionLocation {
    @Json(name = "onboarding")
    ONBOARDING,

    @Json(name = "account settings")
    ACCOUNT_SETTING;
}
