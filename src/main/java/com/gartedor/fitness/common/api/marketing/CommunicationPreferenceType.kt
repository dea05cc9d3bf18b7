/*
 * Lists the kinds of communication a user can consent to, each read and written by Moshi under its
 * own JSON string.
 */
package com.gartedor.fitness.common.api.marketing

import com.squareup.moshi.Json

enum class CommunicationPreferenceType {
    @Json(name = "conditioning_app_push")
    APP_PUSH,
    @Json(name = "conditioning_app_email")
    APP_EMAIL,
    @Json(name = "email")
    MARKETING_EMAIL,
    @Json(name = "sms")
    SMS,
    @Json(name = "partner")
    PARTNER,
}
