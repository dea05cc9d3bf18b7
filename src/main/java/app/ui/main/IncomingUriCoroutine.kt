/*
 * Navigates the main nav host to an incoming deep-link URI only when the view model approves the
 * redirect.
 */
package app.ui.main

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.incomingUriCoroutine(incomingIntentUri: Uri) {
    val canOpenDeepLink = viewModel.checkIfUserShouldBeRedirectedByDeepLink(incomingIntentUri)

    if (canOpenDeepLink) {
        // Switches to the main thread, which navigation requires, because callers may run on
        // another dispatcher.
        withContext(Dispatchers.Main) {
            Navigation.findNavController(this@incomingUriCoroutine, R.id.nav_host_fragment).navigate(
                NavDeepLinkRequest(incomingIntentUri, null, null)
            )
        }
    }
}
