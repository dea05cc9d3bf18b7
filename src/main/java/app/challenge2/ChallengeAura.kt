/*
 * Builds a challenge's aura from the start and end colors of the goal types that match its daily
 * habits.
 */
package app.challenge2

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import com.gartedor.gartedor66.onboarding.model.GoalType

public fun GS66ChallengeDataModel.buildAura(
    gartedorID: String,
    goalTypes: List<GoalType>,
): GS66ChallengeHabitsAuraUI {
    // Unmatched habit types add no colors, and repeated habit types repeat their colors.
    val colors = dailyHabits
        .map { it.type }
        .flatMap { habitId ->
            goalTypes
                .find { it.id == habitId }
                ?.let { listOf(it.startColor, it.endColor) }
                ?: listOf()
        }

    return GS66ChallengeHabitsAuraUI(colors = colors, hashCode = gartedorID.hashCode())
}
