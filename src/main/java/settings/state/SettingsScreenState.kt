package settings.state

/**
 * Represents the state of the settings screen
 */
data class SettingsScreenState(
  val marketingEmails: Boolean = false
)
