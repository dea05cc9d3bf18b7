package app.challenge2

sealed class ChallengeLoadState {
    data object Idle : ChallengeLoadState()
}
