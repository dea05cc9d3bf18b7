/*
 * Routes a single-argument callback to one of three handlers picked by an integer selector fixed
 * at construction. Selector 0 loads a map of videos into the DAO implementation, and 1 tracks a
 * body-area filter and opens the explore results. Any other selector passes a perform event to
 * PerformWorkoutFragment.handleEvent, and only that branch returns its handler's result instead of
 * Unit.
 */
package app.data.workout

import androidx.navigation.fragment.findNavController
import androidx.collection.ArrayMap
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import app.di.ActionViewExploreWorkoutResult
import explore.ExploreWorkoutFragment
import perform.PerformEvent
import app.followalong.hero.VideoEntity

/**
 * Function object shared by several callbacks; [selector] chooses the one run on [receiver].
 */
class ExploreFilterDispatcher(
    private val selector: Int,
    private val receiver: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                (receiver as WorkoutExerciseDaoImpl).loadVideos(value as ArrayMap<String, VideoEntity?>)
                return Unit
            }
            1 -> {
                val fragment = receiver as ExploreWorkoutFragment
                val area = value as BodyArea
                val viewModel = fragment.viewModel
                // The enum constant's name is sent as the analytics label, so renaming a BodyArea
                // constant changes the tracked value.
                viewModel.analytics.trackExploreFilter("By Body Part", area.name)
                val filter = viewModel.filterMapper.bodyAreaFilter(area)
                fragment.findNavController().navigate(ActionViewExploreWorkoutResult(filter, ""))
                return Unit
            }
            else -> return PerformWorkoutFragment.handleEvent(
                receiver as PerformWorkoutFragment,
                value as PerformEvent
            )
        }
    }
}
