package challengetab

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

/**
 * The challenges tab: the running 66-day challenge, if any, and the finished ones.
 */
data class ChallengeState(
    val activeChallenge: GS66ChallengeDataModel? = null,
    val previousChallenges: List<GS66ChallengeDataModel> = emptyList(),
)
