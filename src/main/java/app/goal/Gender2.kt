package app.goal

/**
 * The user's own gender as given in onboarding and settings; value is the stored form.
 */
enum class Gender2(val value: String) {
    Male("male"),
    Female("female"),
    Other("other"),
    PreferNotToSay("prefer_not_to_say")
}
