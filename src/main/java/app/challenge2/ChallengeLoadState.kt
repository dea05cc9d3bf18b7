package app.challenge2

sealed class ChallengeLoadState {
    data object ChallengeLoadIdle : ChallengeLoadState()

    /** No navigation pending: the 66-day progress page clears its last event with this. */
    data object None : ChallengeLoadState()

    data class NavigateToCalendar(val challengeId: String?) : ChallengeLoadState()

    data class NavigateToCelebration(val challengeId: String) : ChallengeLoadState()

    data class NavigateToGS66Card(val challengeId: String?) : ChallengeLoadState()
}
