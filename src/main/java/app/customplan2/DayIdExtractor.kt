/*
 * Supplies a day's id as its identity for DayDiffCallback.
 */
package app.customplan2

import com.gartedor.fitness.common.model.MutableCustomDay

internal class DayIdExtractor : (MutableCustomDay) -> String {
    override fun invoke(day: MutableCustomDay): String = day.id
}
