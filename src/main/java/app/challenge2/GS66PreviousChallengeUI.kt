package app.challenge2

/**
 * GS66 Previous challenge model
 *
 * @param id Id of the challenge
 * @param aura Created from the selected habits. [GS66ChallengeHabitsAuraUI]
 * @param formattedStartDate Formatted date of when the challenge started
 * @param formattedEndDate Formatted date of when the challenge ended
 */
public data class PreviousChallengeUi(
    val id: String,
    val aura: GS66ChallengeHabitsAuraUI,
    val formattedStartDate: String,
    val formattedEndDate: String,
)
