package settingsV2

/** What the user does on the settings screen that its view model acts on. */
sealed class SettingsScreenEvent {
    data class MarketingEmailsToggled(val enabled: Boolean) : SettingsScreenEvent()
}
