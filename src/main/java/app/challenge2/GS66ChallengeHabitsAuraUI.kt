package app.challenge2

/**
 * GS66 Challenge Habits Aura model
 *
 * @param colors List of colors that represent the selected habits, used to draw the aura
 * @param hashCode Hash of the user id, used to make the aura unique
 */
public data class GS66ChallengeHabitsAuraUI(
    val colors: List<String>,
    val hashCode: Int,
)
