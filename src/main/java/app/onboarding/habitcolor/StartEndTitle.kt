/*
 * Pairs a start title and an end title as one value.
 */
package app.onboarding.habitcolor

data class StartEndTitle(
    val startTitle: String,
    val endTitle: String,
)
