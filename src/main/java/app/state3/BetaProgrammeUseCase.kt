package app.state3

/**
 * State of the beta programme.
 */
interface BetaProgrammeUseCase {
  val isClosed: Boolean

  val isReady: Boolean

  val isActive: Boolean

  val isPaused: Boolean

  fun reset()

  fun setActive(active: Boolean)
}
