/*
 * Resumes the view model's trackBookmarkItem after it has suspended. The result field takes the
 * raw value delivered to invokeSuspend, and the call into trackBookmarkItem hands this object back
 * so that function can continue where it left off. The viewModel, bookmarked and label fields are
 * mutable state held between suspension and resumption; this class reads and writes only result
 * and label itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "CollectionViewModel.kt",
    lineNumbers = [213],
    methodName = "trackBookmarkItem",
    className = "com.gartedor.fitness.ui.collection.view.CollectionViewModel"
)
class TrackBookmarkItemContinuation(
    val viewModel2: com.gartedor.fitness.ui.collection.view.CollectionViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Holds the unwrapped Result value, which may still be a failure wrapper for trackBookmarkItem
     * to check.
     */
    var result: Any? = null

    var viewModel: com.gartedor.fitness.ui.collection.view.CollectionViewModel? = null

    var bookmarked: Boolean = false

    /**
     * Example: a stored label of 1 becomes 1 or Int.MIN_VALUE = -2147483647, with the low bits
     * unchanged and only the sign bit set.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the re-entered call as a resumption
        label = label or Int.MIN_VALUE
        // The four nulls and false are passed as they stand; this object, passed as the
        // continuation, is what identifies the call as a resumption.
        return com.gartedor.fitness.ui.collection.view.CollectionViewModel.trackBookmarkItem(viewModel2, null, null, null, null, this, false)
    }
}
