package app.challenge2

sealed class ChallengeLoadState {
    data object ChallengeLoadIdle : ChallengeLoadState()
}
