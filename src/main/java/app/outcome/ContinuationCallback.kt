/*
 * Bridges a platform OutcomeReceiver callback to a suspended coroutine. The object is itself the
 * AtomicBoolean flag, and compareAndSet lets only the first call to onResult or onError resume the
 * continuation; any later call is ignored.
 */
package app.outcome

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the continuation once, with the platform's result or error. */
class ContinuationCallback<R>(private val continuation: Continuation<*>) :
    OutcomeReceiver<R, Exception>, AtomicBoolean(false) {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            (continuation as Continuation<R>).resume(result)
        }
    }

    override fun onError(error: Exception) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }
}
