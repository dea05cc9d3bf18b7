package app.ui.custom

import android.os.Bundle
import com.gartedor.fitness.R
import o3.K_2

data class ActionEditDay(
    val dayId: String?,
    val planId: String?
) : K_2 {
    override fun getActionId(): Int {
        return R.id.action_editDay
    }

    /**
     * Null ids are stored as null under the same keys.
     */
    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("dayId", dayId)
            putString("planId", planId)
        }
    }
}
