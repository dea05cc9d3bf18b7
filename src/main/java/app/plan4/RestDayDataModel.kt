/*
 * Full rest-day content with parsed image URLs and optional video, tagline, author and
 * call-to-action fields.
 */
package app.plan4

import java.net.URL

data class RestDayDataModel(
    val id: String,
    val name: String,
    val imageUrl: URL,
    val heroImageUrl: URL,
    val heroVideoUrl: String?,
    val tagLine: String?,
    val tag: String?,
    val overview: String,
    val authorId: String?,
    val ctaText: String?,
    val ctaLink: String?,
)
