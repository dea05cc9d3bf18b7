/*
 * Fetches the pending deep link's URI from the view model's adapter and dispatches it in a request
 * object.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity

suspend fun MainActivity.incomingUriNavigateCoroutine() {
    val incomingUri = mainViewModel().deepLinkAdapter.getPendingDeepLink().uri

    val incomingRequest = o3.G_2(null, null, incomingUri)

    o3.b_2.a(this@incomingUriNavigateCoroutine).o(incomingRequest)
}
