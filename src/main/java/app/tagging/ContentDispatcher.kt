package app.tagging

import app.explore.adapter.ExploreImageAdapter
import app.explore.adapter.ExploreImageData
import app.plan4.PlanGoalDataModel
import androidx.collection.ArrayMap
import com.gartedor.fitness.ui.explore.ExplorePlansFragment
import explore.ExplorePlansGoalSelectedHandler
import sync.MetaDataEntity

/** Runs one of several callbacks, chosen by [kind], against [payload]. */
class ContentDispatcher(
    val kind: Int,
    val payload: Any,
) : (Any?) -> Any? {

    /**
     * Each kind expects a specific payload and argument type, and a mismatch throws
     * ClassCastException. Any kind other than 0 or 1 builds the goal list.
     */
    override fun invoke(o: Any?): Any? =
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (payload as TaggedItemDao).fillMetadata(o as ArrayMap<String, MetaDataEntity>)
            // MaintenanceModeActivity observes its states with its own lambda; no dispatcher of
            // this kind is built.
            1 -> error("ContentDispatcher kind $kind")

            else -> (payload as ExplorePlansFragment).let { fragment ->
                @Suppress("UNCHECKED_CAST")
                val goals = o as List<PlanGoalDataModel>
                // The adapter is replaced on every new goal list. Titles are capitalized, so
                // "strength" shows as "Strength".
                fragment.binding!!.recyclerView.adapter = ExploreImageAdapter(
                    goals.map { goal ->
                        ExploreImageData(goal, goal.imageUrl, goal.title.capitalize())
                    },
                    ExplorePlansGoalSelectedHandler(fragment),
                )
            }
        }
}
