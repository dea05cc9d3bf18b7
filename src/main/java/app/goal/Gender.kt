package app.goal

/**
 * The gender whose media the library shows; value is the stored form.
 */
enum class Gender(val value: String) {
    Male("male"),
    Female("female"),
    Unknown("unknown")
}
