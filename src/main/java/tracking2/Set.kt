package tracking2

/**
 * One exercise set; either video URL may be null.
 */
data class Set(
    val identifier: SetIdentifier,
    val isComplete: Boolean,
    val exerciseName: String,
    val imageUrl: String,
    val target: String,
    val exerciseId: String,
    val exerciseExplanationVideoUrl: String?,
    val exerciseMovementVideoUrl: String?,
    val transcript: String,
)
