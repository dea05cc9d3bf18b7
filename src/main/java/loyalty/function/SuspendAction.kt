package loyalty.function

// Suspending action with no result.
internal fun interface SuspendAction {
    /**
     * Call with invoke syntax, e.g. action(), from a coroutine or another suspend function.
     */
    suspend operator fun invoke()
}
