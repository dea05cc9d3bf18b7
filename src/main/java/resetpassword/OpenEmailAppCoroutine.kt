package resetpassword

import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then opens the email app unless state is saved.
 */
internal suspend fun ResetPasswordCompleteFragment.openEmailAppCoroutine() {
    delay(200)
    navigateToEmailApp()
}
