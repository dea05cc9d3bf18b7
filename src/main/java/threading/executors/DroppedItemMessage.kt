package threading.executors

/**
 * Returns the message [String] logged when [BackPressuredBlockingQueue] drops an item.
 * @param item that has been dropped.
 */
internal class DroppedItemMessage(private val item: Any?) : () -> String {

    /**
     * The item goes through a string template, so a null item prints as "null".
     */
    override fun invoke() = "Dropped item in BackPressuredBlockingQueue queue: $item"
}
