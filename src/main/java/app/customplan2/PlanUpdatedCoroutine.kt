/*
 * Pushes a plan's days into the fragment's adapter, which diffs them against the list already
 * shown.
 */
package app.customplan2

import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment

internal fun ViewCustomPlanFragment.showPlanDays(plan: MutableCustomPlan) {
    adapter.setDays(plan.days)
}
