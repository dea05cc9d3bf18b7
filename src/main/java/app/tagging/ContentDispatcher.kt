/*
 * Callbacks, chosen by kind, that can run either as plain functions or as LiveData observers. Kind
 * 0 passes a metadata map to the DAO. Kind 1 reacts to a MaintenanceModeActivity's maintenance
 * state. Any other kind fills the plans fragment's list with goal images. onChanged goes through
 * invoke, so both paths behave the same.
 */
package app.tagging

import app.explore.adapter.ExploreImageAdapter
import app.explore.adapter.ExploreImageData
import app.plan4.PlanGoalDataModel
import androidx.collection.ArrayMap
import com.gartedor.fitness.maintenance.MaintenanceModeActivity
import com.gartedor.fitness.maintenance.MaintenanceState
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.explore.ExplorePlansFragment
import explore.ExplorePlansGoalSelectedHandler
import android.view.View
import androidx.lifecycle.Observer
import sync.MetaDataEntity

/** Runs one of several callbacks, chosen by [kind], against [payload]. */
class ContentDispatcher(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any?, Observer<Any?> {

    /** Observed as a LiveData observer, it runs the same callback. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(o: Any?): Any? =
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (payload as TaggedItemDao).fillMetadata(o as ArrayMap<String, MetaDataEntity?>)
            // Each MaintenanceState subtype has its own branch, and each branch casts the payload
            // to MaintenanceModeActivity.
            1 -> when (o as MaintenanceState) {
                is MaintenanceState.Loading -> {
                    // On Loading, the messenger is hidden and the dialog dismissed before
                    // MainActivity starts.
                    val activity = payload as MaintenanceModeActivity
                    activity.intercomManager.hideMessenger()
                    activity.viewModelProvider.value.dismiss()
                    activity.startActivity(MainActivity.createIntent(activity))
                }

                is MaintenanceState.Done ->
                    (payload as MaintenanceModeActivity).run {
                        // This throws NullPointerException if the activity's binding is null.
                        binding!!.supportChatFab.visibility = View.VISIBLE
                        intercomManager.showMessenger()
                    }

                is MaintenanceState.Initial ->
                    (payload as MaintenanceModeActivity).viewModelProvider.value.show()
            }

            else -> (payload as ExplorePlansFragment).let { fragment ->
                @Suppress("UNCHECKED_CAST")
                val goals = o as List<PlanGoalDataModel>
                // Each goal becomes one image entry with the goal's image URL and its title
                // capitalized, for example "strength" becomes "Strength".
                fragment.binding!!.recyclerView.adapter = ExploreImageAdapter(
                    goals.map { goal ->
                        ExploreImageData(goal, goal.imageUrl, goal.title.capitalize())
                    },
                    ExplorePlansGoalSelectedHandler(fragment),
                )
            }
        }
}
