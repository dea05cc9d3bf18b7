/*
 * Holds the string values of a tracking event for starting a rest-day educational video.
 */
package tracking

/**
 * Interaction, content type, workout type and video interaction default; every other field must be
 * passed.
 */
data class RestDayScreenVideoViewTrackingProperties(
    val contentInteractionType: String = "video",
    val contentCardIndex: String,
    val contentCardName: String,
    val contentCollection: String,
    val contentType: String = "rest/educational",
    val contentMaxIndex: String,
    val listName: String,
    val screenName: String,
    val workoutID: String,
    val workoutType: String = "Rest Day",
    val creatorName: String,
    val workoutName: String,
    val contentVideoInteraction: String = "start",
    val contentVideoMax: String
)
