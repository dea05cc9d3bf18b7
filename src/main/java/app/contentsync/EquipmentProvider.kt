/*
 * Equipment comes as typed entries or a nullable legacy name list; resolved names prefer non-empty
 * typed entries, else legacy or empty.
 */
package app.contentsync

import com.gartedor.contentful.sync.Equipment

interface EquipmentProvider {
    val legacyEquipment: List<String>?
    val equipment: List<Equipment>

    companion object EquipmentNames {
        fun EquipmentProvider.resolveEquipmentNames(): List<String> = when {
            equipment.isNotEmpty() -> equipment.map { it.name }
            else -> legacyEquipment ?: emptyList()
        }
    }
}
