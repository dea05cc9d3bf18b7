package app.auth.webauth

import kotlin.jvm.internal.Ref

class DispatchingFunction0(
    val tag: Int,
    val target: Any,
): () -> Unit {
    
    // Tag 0 clears the held reference; any other tag runs the wrapped function.
    override fun invoke() {
        // Tag 0 needs a Ref.ObjectRef target, any other tag a function; otherwise the cast throws.
        when (tag) {
            0 -> (target as Ref.ObjectRef<Any?>).element = null
            else -> (target as () -> Unit).invoke()
        }
    }
}
