package tracking

/** The kind of content a tracked interaction is about, sent as its value. */
enum class ContentType(val value: String) {
    Workout("workout"),
}
