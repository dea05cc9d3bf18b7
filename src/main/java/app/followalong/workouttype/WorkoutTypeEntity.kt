/*
 * Stored workout type; the timestamps are nullable, but the title and slug are not.
 */
package app.followalong.workouttype

import java.util.Date

data class WorkoutTypeEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val title: String,
    val slug: String
)
