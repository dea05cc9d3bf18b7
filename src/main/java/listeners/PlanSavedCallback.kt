package listeners

import android.util.Log
import com.gartedor.fitness.common.model.MutableCustomPlan

/**
 * Result of saving a custom plan through the plan repository; the outcome is only logged, as
 * the plan's observers already show the saved state.
 */
class PlanSavedCallback(
    private val source: Int,
    private val plan: MutableCustomPlan,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            Log.d("CUSTOM", "Saved plan ${plan.name} ($source)")
        } else {
            Log.w("CUSTOM", "Saving plan ${plan.name} failed ($source)")
        }
    }
}
