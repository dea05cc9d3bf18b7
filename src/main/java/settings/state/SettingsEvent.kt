package settings.state

/**
 * Represents events that can be performed on the settings screen.
 */
sealed interface SettingsEvent {
  /**
   * Carries the new toggle value, not a request to flip it.
   */
  data class OnMarketingEmailsToggleChanged(val enabled: Boolean) : SettingsEvent
}
