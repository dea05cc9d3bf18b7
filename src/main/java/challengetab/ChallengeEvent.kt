/*
 * Sealed set of tap events: two carry no data, and a previous-challenge tap carries the tapped
 * challenge's model.
 */
package challengetab

import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel

/**
 * Taps on the challenges tab.
 */
sealed class ChallengeEvent {
    data object OnSeeChallengesTapped : ChallengeEvent()

    data object OnActiveChallengeTapped : ChallengeEvent()

    data class OnPreviousChallengeTapped(val challenge: GS66ChallengeDataModel) : ChallengeEvent()
}
