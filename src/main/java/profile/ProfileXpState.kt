package profile

/**
 * What the XP area of the opted-in profile shows: the user's points, or their points history.
 */
enum class ProfileXpState {
    Default,
    PointsHistory,
}
