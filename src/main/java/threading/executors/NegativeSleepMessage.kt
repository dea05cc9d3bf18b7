package threading.executors

/**
 * Returns the message [String] logged when a [Thread] is asked to sleep for a negative period of time.
 */
internal object NegativeSleepMessage : () -> String {
    /**
     * Fixed text that does not include the requested duration.
     */
    override fun invoke() = "Thread tried to sleep for a negative amount of time"
}
