/*
 * Holds one author's stored record, with images and the hero video referenced by id rather than by
 * resolved URL.
 */
package app.plan4

import java.util.Date

/**
 * Only the timestamps, summary and hero video id may be null.
 */
data class AuthorDataModel(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val authorType: String,
    val name: String,
    val shortName: String,
    val summary: String?,
    val about: String,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val specialisms: List<String>,
    val links: List<String>,
    val planIds: List<String>,
    val workoutIds: List<String>
)
