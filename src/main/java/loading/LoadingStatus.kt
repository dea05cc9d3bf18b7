package loading

/**
 * Whether the 66-day confirmation is still loading its challenge.
 */
sealed class LoadingStatus {
    data object LoadingState : LoadingStatus()
}
