/*
 * Function object that returns a plan summary's id, passed to filterByIds.
 */
package Vf

import app.summary.PlanSummary

class PlanIdSelector : (PlanSummary) -> String  {

    override fun invoke(planSummary: PlanSummary): String  = planSummary.id
}
