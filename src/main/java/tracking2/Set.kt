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
) {
    /** The set's card title, the exercise's name. */
    val title: String get() = exerciseName

    /** The set's card subtitle, its target. */
    val subtitle: String get() = target
}
