/*
 * Function object dispatched on classId: 0 passes a video map to a ContentDao, and any other value
 * sets an EditCustomPlanFragment's toolbar title from an EditPlanState.
 */
package app.author

import androidx.collection.ArrayMap
import app.followalong.hero.VideoEntity
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment
import com.gartedor.fitness.ui.custom.edit.state.EditPlanState

class EditPlanTitleCallback(val classId: Int, val function: Any) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> (function as ContentDao).populateVideos(obj as ArrayMap<String, VideoEntity?>)
            else -> {
                val fragment = function as EditCustomPlanFragment
                // WORKOUT and PLAN each pick their own title; a null state throws, and any other
                // state leaves the title unchanged.
                when (obj as EditPlanState?) {
                    EditPlanState.WORKOUT -> fragment.binding!!.toolbar.setTitle(R.string.edit_plan_title_workout)
                    EditPlanState.PLAN -> fragment.binding!!.toolbar.setTitle(R.string.edit_plan_title_plan)
                    null -> throw NoWhenBranchMatchedException()
                    else -> Unit
                }
            }
        }
    }
}
