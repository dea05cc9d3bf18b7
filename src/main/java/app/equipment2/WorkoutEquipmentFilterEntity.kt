/*
 * Holds one equipment filter's id, timestamps, display name and slug.
 */
package app.equipment2

import java.util.Date

data class WorkoutEquipmentFilterEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val slug: String
)
