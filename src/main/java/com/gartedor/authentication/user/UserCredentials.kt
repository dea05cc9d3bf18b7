package com.gartedor.authentication.user

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The tokens of a signed-in user, as the sign-in service issued them.
 */
@JsonClass(generateAdapter = true)
data class UserCredentials(
    val accessToken: String,
    val type: String,
    val idToken: String,
    val refreshToken: String,
    val expiresAt: Date?,
    val scope: String?,
)
