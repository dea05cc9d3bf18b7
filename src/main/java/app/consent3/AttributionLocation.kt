package app.consent3

/**
 * Where in the app the user gave or changed a consent.
 */
enum class AttributionLocation {
    ONBOARDING,
    ACCOUNT_SETTINGS,
}
