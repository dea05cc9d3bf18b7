/*
 * Lists consent kinds; EMAIL appears in JSON as "email".
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.Json

enum class ConsentType {
    @Json(name = "email")
    EMAIL
}
