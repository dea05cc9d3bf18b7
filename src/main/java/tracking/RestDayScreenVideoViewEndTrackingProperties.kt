/*
 * Holds the string values of a tracking event sent when a rest-day educational video view ends.
 */
package tracking

/**
 * Has the start-event fields plus contentVideoEnd, with contentVideoInteraction defaulting to end
 * and contentVideoEndType to close-video.
 */
data class RestDayScreenVideoViewEndTrackingProperties(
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
    val contentVideoInteraction: String = "end",
    val contentVideoMax: String,
    val contentVideoEnd: String,
    val contentVideoEndType: String = "close-video"
)
