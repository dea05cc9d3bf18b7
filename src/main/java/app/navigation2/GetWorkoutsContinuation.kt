/*
 * Loads the workouts of one collection as a resumable coroutine body and publishes them as adapter
 * entries. State 0 asks the view model's railDefinitionUseCase to build rails from a
 * single-element list of the collection id and an empty second list; if that suspends, state 1
 * picks up the same value from the resumed Result. Either way the code takes the first rail, turns
 * each of its items into a SectionAdapter.Entry with a time label and a level text, and posts the
 * finished list to the view model's fullSections.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation2

import app.explore.adapter.SectionAdapter
import com.gartedor.fitness.R
import explore.featured.domain.ExploreItem
import explore.featured.domain.ExploreRail
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

@DebugMetadata(
    sourceFile = "CollectionResultsViewModel.kt",
    lineNumbers = [44],
    methodName = "invokeSuspend",
    className = "com.gartedor.fitness.ui.collection.view.CollectionResultsViewModel\$getWorkouts\$1"
)
internal class GetWorkoutsContinuation(
    val viewModel: com.gartedor.fitness.ui.collection.view.CollectionResultsViewModel,
    val collectionId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 for a fresh run, 1 after buildRailsFromSections has been started; other values throw.
     */
    var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetWorkoutsContinuation(viewModel, collectionId, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GetWorkoutsContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Assigned on both paths, directly when the call returned a value and from the resumed
        // result otherwise, so the mapping code below runs once either way.
        val rails: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val railDefinitionUseCase = viewModel.railDefinitionUseCase
                val collectionIds = listOf(collectionId)
                // Set before the call so a suspended build resumes into the state 1 branch rather
                // than building again.
                label = 1
                // Runs the suspending call with this continuation as its completion
                val outcome = suspend {
                    railDefinitionUseCase.buildRailsFromSections(collectionIds, emptyList())
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) {
                    return suspended
                }
                rails = outcome
            }
            // Rethrows a failed build, which skips the mapping and the post entirely.
            1 -> rails = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // first() throws NoSuchElementException when no rail was built, and the cast throws if the
        // element is not an ExploreRail; only the first rail is used.
        val rail = (rails as List<*>).first() as ExploreRail
        val fullSections = viewModel.fullSections
        val section = rail.items
        val stringProvider = viewModel.resourceHelper
        // Sized to the item count, since exactly one entry is added per item.
        val sections = ArrayList<SectionAdapter.Entry<ExploreItem>>(section.size)
        for (item in section) {
            // Rest items skip the time and level lookup: the subtitle, or an empty string when it
            // is null, takes the label slot and the level slot is empty.
            sections.add(if (item.contentType == "rest") {
                SectionAdapter.Entry(item, item.imageUrl, item.name, item.subtitle ?: "", "")
            } else {
                val workoutLabel: String
                val duration = item.duration
                // A null duration picks the generic any-time string; otherwise the duration picks
                // one of two plurals, and it is passed both as the quantity and as the format
                // argument, e.g. duration 20 on a non-plan item gives
                // getQuantityString(MobilizationWorkoutSnippetTime, 20, 20).
                if (duration != null) {
                    // Only the exact contentType "plan" selects the plan-time plural; every other
                    // non-rest type uses the plain time plural.
                    if (item.contentType == "plan") {
                        workoutLabel = stringProvider.getQuantityString(R.plurals.MobilizationWorkoutSnippetPlanTime,
                            duration, duration)
                    } else {
                        workoutLabel = stringProvider.getQuantityString(R.plurals.MobilizationWorkoutSnippetTime,
                            duration, duration)
                    }
                } else {
                    workoutLabel = stringProvider.getString(R.string.MobilizationWorkoutSnippetTimeAny)
                }
                // Items with no level get an empty level text.
                val workoutLevel = item.level?.name ?: ""
                SectionAdapter.Entry(item, item.imageUrl, item.name, workoutLabel, workoutLevel)
            })
        }
        // postValue is the LiveData setter that may be called off the main thread; the value
        // reaches observers later on the main thread.
        fullSections.postValue(sections)
        return Unit
    }
}
