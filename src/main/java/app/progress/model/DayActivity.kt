package app.progress.model

import java.time.LocalDate

/** How many workouts were completed on one day. */
data class DayActivity(
    val date: LocalDate,
    val count: Int,
)
