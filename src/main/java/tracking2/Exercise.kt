package tracking2

/** An exercise of a set group as the workout summary and explanations list it. */
data class Exercise(
    val exerciseTitle: String,
    val imageUrl: String,
    val identifier: String,
    val explanationVideoUrl: String?,
    val movementVideoUrl: String?,
    val transcript: String,
    val setIdentifier: SetIdentifier,
)
