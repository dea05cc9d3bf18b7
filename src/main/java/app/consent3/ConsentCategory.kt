package app.consent3

/**
 * What a consent is given for; the lowercased name is the type the consent service knows.
 */
enum class ConsentCategory {
    EMAIL,
    LOYALTY,
}
