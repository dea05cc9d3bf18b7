package app.goal

/**
 * The gender of the trainers shown in videos; value is the stored form.
 */
enum class MediaGender(val value: String) {
    Male("male"),
    Female("female")
}
