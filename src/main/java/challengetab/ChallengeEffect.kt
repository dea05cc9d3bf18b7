package challengetab

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

/**
 * Where the challenges tab sends the user; ShowChallenges carries whether the 2025 challenge is on.
 */
sealed class ChallengeEffect {
    data class ShowChallenges(val gs6625Active: Boolean) : ChallengeEffect()

    data object ShowActiveChallenge : ChallengeEffect()

    data class ShowPreviousChallenge(val challenge: GS66ChallengeDataModel) : ChallengeEffect()
}
