/*
 * Carries a consent record's type, optional email, consent flag and attribution, mapped to
 * same-named JSON keys by its generated adapter.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentPayload(
    @Json(name = "type")
    val type: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "consented")
    val consented: Boolean,
    @Json(name = "attribution")
    val attribution: ConsentAttribution
)
