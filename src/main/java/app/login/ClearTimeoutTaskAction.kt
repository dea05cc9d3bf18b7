package app.login

import kotlin.jvm.internal.Ref

// Drops the held reference to the login listener once the result flow is closed.
class ClearTimeoutTaskAction(
    val timeoutTaskRef: Ref.ObjectRef<Any?>
) : () -> Unit {
    /**
     * awaitClose also runs this when the producer is cancelled, not only on a normal close.
     */
    override fun invoke() {
        timeoutTaskRef.element = null
    }
}
