package app.goal

/** How the saved custom plans and days are listed; [value] is the stored user setting. */
enum class SortOrder(val value: String) {
    Alpha("alpha"),
    Date("date"),
    ;

    /** The order a sort toggle switches to: the next one, wrapping around. */
    fun next(): SortOrder = entries[(ordinal + 1) % entries.size]
}
