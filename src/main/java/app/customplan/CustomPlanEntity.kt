package app.customplan

import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomPlan
import java.util.Date

/**
 * The plan body and all dates may be null; other fields are required.
 */
class CustomPlanEntity(
    @JvmField val id: String,
    val name: String,
    val customPlan: MutableCustomPlan?,
    val enabled: Boolean,
    val weekCount: Int,
    val daysPerWeek: Int,
    val startDate: Date?,
    val endDate: Date?,
    val createdAt: Date?
) {
    /** The plan screen's header: the name, the notes, the days and their count. A custom plan has no picture. */
    val title: String get() = name
    val imgUrl: String? get() = null
    val overview: String? get() = customPlan?.notes
    val planDays: List<MutableCustomDay> get() = customPlan?.days ?: emptyList()
    val daysFormattedText: String get() = planDays.size.toString()
}
