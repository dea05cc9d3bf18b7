package config

/**
 * The app's configuration as the main screen holds it. The screen reads no setting from it yet.
 */
class AppConfig
