/*
 * Function object whose behaviour is picked by classId: 0 hands an asset map to a ContentDao, and
 * any other value tells an EditCustomPlanFragment whether its plan-day list has entries.
 */
package app.author

import androidx.collection.ArrayMap
import asset.AssetEntity
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment

class EditPlanEmptyCallback(val classId: Int, val function: Any) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> (function as ContentDao).populateAssets(obj as ArrayMap<String, AssetEntity?>)
            else -> {
                val fragment = function as EditCustomPlanFragment
                val planDays = obj as List<*>?
                fragment.setHasContent(!planDays!!.isEmpty())
            }
        }
    }
}
