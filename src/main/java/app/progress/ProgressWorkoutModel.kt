/*
 * Immutable id-and-date pair; data class equality compares both fields.
 */
package app.progress

import java.time.LocalDate

data class ProgressWorkoutModel(
    val id: String,
    val date: LocalDate
)
