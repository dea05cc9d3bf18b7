package app.exercisepicker

/** The exercise picker's tabs: all exercises A–Z, by body area, recently used. */
enum class SortOrder {
    Alphabetically,
    BodyArea,
    Recent,
}
