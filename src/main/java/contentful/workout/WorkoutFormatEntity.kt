/*
 * Immutable record of one workout format entry, holding its id, timestamps, title and slug.
 */
package contentful.workout

import java.util.Date

data class WorkoutFormatEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val title: String,
    val slug: String
)
