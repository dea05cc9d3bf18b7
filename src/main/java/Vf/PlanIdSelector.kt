package Vf

import app.summary.PlanSummary

/**
 * Passed to filterByIds as the key selector for plan summaries.
 */
class PlanIdSelector : (PlanSummary) -> Any?  {

    override fun invoke(planSummary: PlanSummary): Any?  = planSummary.id
}
