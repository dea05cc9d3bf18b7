package app.region

/**
 * Region of a user, named by country code where it is a single country; label is its store code.
 */
enum class Region(val label: String) {
    GB("gb"),
    US("us"),
    EUROPE("eu"),
    REST_OF_WORLD("rw")
}
