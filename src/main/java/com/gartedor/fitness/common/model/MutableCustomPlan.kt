/*
 * Holds an editable plan as an ordered list of days and keeps each day's dayNumber equal to its
 * 1-based position after deletions and moves.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MutableCustomPlan(
    @field:Json(name = "id") val id: String = "custom-${UUID.randomUUID()}",
    @field:Json(name = "name") var name: String,
    @field:Json(name = "days") val days: ArrayList<MutableCustomDay>,
    @field:Json(name = "notes") var notes: String = "",
) {

    /**
     * Copies days into a new ArrayList and generates a fresh "custom-" id with empty notes.
     */
    constructor(name: String, days: List<MutableCustomDay>) : this(
        "custom-${UUID.randomUUID()}", name, ArrayList(days), ""
    )

    private fun updateDayNumbers() {
        days.forEachIndexed { index, day -> day.dayNumber = index + 1 }
    }

    // Convenience method for getting a Day by ID.
    fun day(forId: String): MutableCustomDay? = days.find { it.id == forId }

    fun deleteDay(dayId: String) {
        val index = days.indexOfFirst { it.id == dayId }
        if (index != -1) {
            days.removeAt(index)
        }
        updateDayNumbers()
    }

    /**
     * newPos indexes the list after removal: moving 0 to 2 in [A,B,C] gives [B,C,A], renumbered 1
     * to 3.
     */
    fun moveDayToNewPosition(oldPos: Int, newPos: Int) {
        val day = days.removeAt(oldPos)
        days.add(newPos, day)
        updateDayNumbers()
    }
}
