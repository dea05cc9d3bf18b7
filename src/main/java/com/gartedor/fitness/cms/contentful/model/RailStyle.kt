/*
 * Layout kinds, each mapped to the lower-camel JSON string in its annotation.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.Json

enum class RailStyle {
    @Json(name = "singleItem") SingleItem,
    @Json(name = "rail") Rail,
    @Json(name = "grid") Grid,
}
