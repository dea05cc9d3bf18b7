package threading.executors

/**
 * Returns the message [String] logged when a [Thread] is unable to set its own interrupted state.
 */
internal object InterruptedStateFallbackMessage : () -> String {
    /**
     * Same text as TaskExecutionLogger.InterruptedStateMessage; changing one does not change the
     * other.
     */
    override fun invoke() = "Thread was unable to set its own interrupted state"
}
