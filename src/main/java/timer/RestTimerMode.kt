package timer

/** Auto starts the rest timer after each logged set; Manual only when the user starts it. */
enum class RestTimerMode {
    Auto,
    Manual,
}
