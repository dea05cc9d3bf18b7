/*
 * Handles an error raised while the view model listens to bookmark updates, receiving a flow
 * collector and the Throwable. invoke creates a fresh instance, stores the Throwable in t and runs
 * invokeSuspend immediately. The body reads the error and returns Unit without rethrowing, so the
 * error stops here instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(
    sourceFile = "CollectionViewModel.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    className = "com.gartedor.fitness.ui.collection.view.CollectionViewModel\$listenToBookmarkUpdates\$2"
)
class ListenToBookmarkUpdatesContinuation(
    val viewModel: com.gartedor.fitness.ui.collection.view.CollectionViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable, Continuation<Unit>, Any?> {
    /**
     * Set only by invoke before the body runs; the t!! below throws NullPointerException if
     * invokeSuspend is reached without going through invoke.
     */
    var t: Throwable? = null

    override fun invoke(p1: FlowCollector<*>, p2: Throwable, p3: Continuation<Unit>): Any? {
        // The FlowCollector argument is not kept, so nothing is emitted after the error.
        val continuation = ListenToBookmarkUpdatesContinuation(viewModel, p3 as Continuation<Any?>)
        continuation.t = p2
        return continuation.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows only when the body is resumed with a failed Result; the direct start from
        // invoke passes success(Unit).
        result.getOrThrow()
        val t = this.t
        // The error's message is read but not used
        t!!.message
        return Unit
    }
}
