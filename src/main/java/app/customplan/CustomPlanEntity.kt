package app.customplan

import com.gartedor.fitness.common.model.MutableCustomPlan
import java.util.Date

/**
 * The plan body and all dates may be null; other fields are required.
 */
class CustomPlanEntity(
    val id: String,
    val name: String,
    val customPlan: MutableCustomPlan?,
    val enabled: Boolean,
    val weekCount: Int,
    val daysPerWeek: Int,
    val startDate: Date?,
    val endDate: Date?,
    val createdAt: Date?
)
