package app.ui.main

import android.net.Uri
import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.incomingUriCoroutine(incomingIntentUri: Uri) {
    val canOpenDeepLink = mainViewModel().checkIfUserShouldBeRedirectedByDeepLink(incomingIntentUri)

    if (canOpenDeepLink) {
        // Navigation is switched to the main thread; the redirect check stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            o3.b_2.a(this@incomingUriCoroutine).o(
                o3.G_2(null, null, incomingIntentUri)
            )
        }
    }
}
