package challenges.state

/**
 * One-off navigation effects of the challenges tab, collected by the progress home.
 */
sealed interface ChallengesEffect {
    /** Opens the 66-day progress screen of the challenge with this id. */
    data class OpenProgress(val id: String) : ChallengesEffect

    /** Opens the 66-day challenge onboarding. */
    data object OpenOnboarding : ChallengesEffect
}
