package app.customdays

import app.customplan.CustomPlanEntity
import app.util.DateUtils
import java.util.Date

class PlanState(val plan: CustomPlanEntity) {

    // A fully completed plan keeps its full count only on the day it was last completed.
    fun completedCount(): Int {
        val lastCompletedAt = plan.endDate
        return if (lastCompletedAt == null ||
            DateUtils.toDayKey(Date()) != DateUtils.toDayKey(lastCompletedAt) ||
            plan.daysPerWeek != plan.weekCount
        ) {
            val progress = plan.daysPerWeek
            // Example with target 5: progress 5 completed yesterday gives 0, and progress 3 gives
            // 3. A plan never started or completed gives 0.
            if (progress == plan.weekCount || plan.endDate == null && plan.startDate == null) 0 else progress
        } else {
            plan.weekCount
        }
    }

    /** The plan card's progress: the completed count above. */
    fun getStatus(): Int = completedCount()
}
