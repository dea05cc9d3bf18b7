package app.settings

/** Holder of the app's stored settings (SettingsHolder). */
interface SettingsStore
