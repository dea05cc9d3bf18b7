/*
 * Holds one remote alert's title, message and button kind, read from JSON key buttonsType into
 * buttonType.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    @field:Json(name = "title") val title: String,
    @field:Json(name = "message") val message: String,
    @field:Json(name = "buttonsType") val buttonType: CriticalMessageButtonType
)
