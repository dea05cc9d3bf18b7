package app.challenge2

/**
 * GS66 Active challenge model
 *
 * @param id Id of the challenge
 * @param aura Created from the selected habits. [GS66ChallengeHabitsAuraUI]
 * @param completedDays Number of completed days
 * @param totalDays Total number of days
 * @param progress Progress of the challenge
 */
public data class ActiveChallengeUi(
    val id: String,
    val aura: GS66ChallengeHabitsAuraUI,
    val completedDays: Int,
    val totalDays: Int,
    val progress: Float,
)
