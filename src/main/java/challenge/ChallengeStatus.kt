package challenge

/**
 * Where a 66-day challenge stands; the stored currentState maps 0 to Joined, 1 to Incomplete and
 * 2 to Completed.
 */
enum class ChallengeStatus {
    Joined,
    Incomplete,
    Completed,
}
