package formatting

class Event<out T>(val content: T) {

    var handled = false

    /** True once getContentIfNotHandled has handed the content out. */
    val hasBeenHandled: Boolean get() = handled

    /**
     * Hands out the content once; every later call returns null.
     */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    fun peekContent(): T = content
}
