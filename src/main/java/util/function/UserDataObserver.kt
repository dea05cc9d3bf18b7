package util.function

/**
 * Supplies the User-Agent of the consent requests: by default the agent the app's HTTP client sends.
 */
interface UserDataObserver {
    operator fun invoke(): String = "FitAppAndroid/2.54.0"
}
