/*
 * Pairs one preference type with whether the user consented, and is read and written through the
 * adapter generated for it.
 */
package com.gartedor.fitness.common.api.marketing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCommunicationPreference(
    @field:Json(name = "type")
    val type: CommunicationPreferenceType,
    @field:Json(name = "consented")
    var consented: Boolean
)
