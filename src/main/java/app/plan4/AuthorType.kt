package app.plan4

/**
 * The author kinds a stored Author row names in its authorType column.
 */
enum class AuthorType(val value: String) {
    Athlete("athlete"),
    Coach("coach"),
    Trainer("trainer"),
}
