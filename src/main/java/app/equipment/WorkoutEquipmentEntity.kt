/*
 * Stored equipment record: timestamps nullable, name and slug required.
 */
package app.equipment

import java.util.Date

data class WorkoutEquipmentEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val slug: String,
)
