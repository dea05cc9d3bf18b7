package app.explore.filter

import app.resources.StringProvider
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import explore.filter.domain.FilterType

/**
 * The results filter of a category tapped on the explore workouts tab, shaped like the filters of
 * the filter page (ExploreRepositoryImpl) so the results screen treats both alike.
 */
class ExploreFilterMapper(private val resourcesHelper: StringProvider) {

    fun workoutFormatFilter(name: String, workoutTypes: List<Int>): ExploreFilter =
        ExploreFilter(name, filterType = FilterType.WORKOUT_FORMAT, workoutRawType = workoutTypes)

    fun bodyAreaFilter(area: BodyArea): ExploreFilter =
        ExploreFilter(area.name, slug = area.json, filterType = FilterType.BODY_AREA)

    fun workoutTypeFilter(name: String, slug: String): ExploreFilter =
        ExploreFilter(name, slug = slug, filterType = FilterType.WORKOUT_TYPE)

    fun durationFilter(duration: Int): ExploreFilter = ExploreFilter(
        resourcesHelper.getQuantityString(R.plurals.duration_time, duration, duration),
        duration = duration,
        filterType = FilterType.DURATION
    )
}
