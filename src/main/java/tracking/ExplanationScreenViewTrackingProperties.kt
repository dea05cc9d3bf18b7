/*
 * Holds the string values of a tracking event for viewing a workout exercise's explanation screen.
 */
package tracking

/**
 * Card, list, rail and screen-category values default, so callers pass only the rest.
 */
data class ExplanationScreenViewTrackingProperties(
    val contentInteractionType: String,
    val contentCampaign: String,
    val contentCardId: String = "undefined",
    val exerciseID: String,
    val contentCardIndex: String,
    val contentCardName: String,
    val contentType: String,
    val contentMaxIndex: String,
    val listName: String = "workout exercises",
    val railName: String = "undefined",
    val screenName: String,
    val screenCategory: String = "workout",
    val workoutID: String,
    val workoutType: String,
    val creatorName: String,
    val workoutName: String
)
