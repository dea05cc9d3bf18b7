/*
 * Holds terms HTML and an integer version, parsed by a generated Moshi adapter.
 */
package app.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TermsAndConditions(
    @Json(name = "html") val html: String,
    @Json(name = "version") val version: Int
) : Serializable
