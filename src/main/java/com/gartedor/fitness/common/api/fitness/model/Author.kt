/*
 * Models a content author with text fields, two image URLs and a role, read from JSON through
 * Moshi; the nested role enum takes its JSON names from @Json and can also be looked up by its id
 * string.
 */
package com.gartedor.fitness.common.api.fitness.model

import java.net.URL
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    val id: String,
    val name: String,
    val shortName: String,
    val imageUrl: URL,
    val heroUrl: URL,
    val type: AuthorType
) {
    enum class AuthorType(val id: String) {
        @Json(name = "athlete")
        Athlete("athlete"),
        @Json(name = "coach")
        Coach("coach"),
        @Json(name = "trainer")
        Trainer("trainer");

        companion object {
            /**
             * Returns the first role whose id equals the argument exactly, or null: "coach" gives
             * Coach, but "Coach" gives null because the match is case-sensitive.
             */
            fun parse(id: String): AuthorType? {
                for (type in values()) {
                    if (type.id == id) {
                        return type
                    }
                }
                return null
            }
        }
    }
}
