/*
 * Turns an explore item into the navigation action that opens it, chosen by its content type
 * string. The constructor stores the item and view model, and invoke reads them. Only athlete
 * workouts suspend, asking the view model's use case for a ContentType. Goals are wrapped as a
 * filter for the plan-result action. Unknown types give null, so callers must allow for no
 * navigation.
 */
package app.featured

import androidx.navigation.NavDirections
import app.di.ActionViewAuthor
import app.di.ActionViewCollection
import app.di.ActionViewCommunityWorkout
import app.di.ActionViewExplorePlanResult
import app.di.ActionViewFollowAlong
import app.di.ViewPlanDirections
import app.di.ViewRestDirections
import app.di.ViewSetsAndRepsDirections
import app.workout2.ContentType
import com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import explore.featured.domain.ExploreItem
import explore.filter.domain.FilterType

class NavDirectionsResultSuspendLambda(item: ExploreItem, viewModel: ExploreFeaturedViewModel) {
    val item: ExploreItem
    val viewModel: ExploreFeaturedViewModel

    init {
        this.item = item
        this.viewModel = viewModel
    }

    suspend fun invoke(): NavDirections? {
        val soleNonNullLetterOrDigit: String = item.contentId
        return when (item.contentType) {
            "dravaLio" -> ActionViewCommunityWorkout(soleNonNullLetterOrDigit, "", "")
            "athleteWorkout" -> {
                // An athlete workout opens a different screen depending on its resolved content type
                val contentType: ContentType =
                    viewModel.useCase.getDestination(soleNonNullLetterOrDigit)
                // Ordinals 0, 1 and 2 give sets-and-reps, follow-along and community-workout
                // actions, and any other ordinal throws.
                when (contentType.ordinal) {
                    0 -> ViewSetsAndRepsDirections(null, item.contentId, "")
                    1 -> ActionViewFollowAlong(item.contentId, "", "")
                    2 -> ActionViewCommunityWorkout(item.contentId, "", "")
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            "rest" -> {
                // Rest always opens with the source "explore" and zero for both numeric arguments.
                ViewRestDirections(item.contentId, "explore", 0, 0, "", "")
            }
            "plan" -> ViewPlanDirections(soleNonNullLetterOrDigit, "")
            "workoutCollection" -> ActionViewCollection(soleNonNullLetterOrDigit)
            "author" -> ActionViewAuthor(soleNonNullLetterOrDigit, "")
            "drataVioWorkout" -> ActionViewFollowAlong(soleNonNullLetterOrDigit, "", "")
            "goal" -> {
                // The goal's own name and id become a GOAL-typed filter for the plan-result
                // screen.
                val exploreFilter =
                    ExploreFilter(name = item.name, goalId = item.contentId, filterType = FilterType.GOAL)
                ActionViewExplorePlanResult(exploreFilter, "")
            }

            else -> {
                item.toString()
                item.toString()
                // Matching is exact and case-sensitive, so any unlisted or differently cased type
                // ends here.
                null
            }
        }
    }
}
