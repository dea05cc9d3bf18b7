/*
 * With universal login enabled, starts universal sign-in for the current user's email; otherwise
 * opens the main screen.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity

suspend fun MainActivity.systemBannerCoroutine(){
    if (featureToggleRepository.isUniversalLoginEnable()) {
        val email = userSession().accountRepository.currentUser().email ?: ""

        signInWithUniversalLogin(email)
    } else {
        openMainScreen()
    }
}
