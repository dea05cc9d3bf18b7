package contentcard

/**
 * A custom analytics event with its attributes.
 */
data class CustomAnalyticsEvent(
  val eventName: String = "Content Card Click",
  val customAttributes: Map<String, Any?>,
)
