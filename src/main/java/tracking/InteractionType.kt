package tracking

/** How the user interacted with a tracked element, sent as its value. */
enum class InteractionType(val value: String) {
    Tap("tap"),
    View("view"),
}
