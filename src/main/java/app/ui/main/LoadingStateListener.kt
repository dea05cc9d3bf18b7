/*
 * Mirrors sign-in progress onto the activity's loading controller: each result sets the reported
 * state, and success clears it.
 */
package app.ui.main

import app.auth.AuthRequests
import com.gartedor.fitness.ui.MainActivity

class LoadingStateListener(
    private val activity: MainActivity
) : AuthRequests.SignInCallback {

    override fun onSuccess() {
        activity.loadingController().setLoading(false)
    }

    override fun onResult(loading: Boolean) {
        activity.loadingController().setLoading(loading)
    }

}
