package app.progress.model

import java.time.LocalDate

/** The lift value of one period, dated at the period's first day. */
data class BestLift(
    val value: Double,
    val date: LocalDate,
)
