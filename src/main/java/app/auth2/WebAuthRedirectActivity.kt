package app.auth2

import android.app.Activity
import android.os.Bundle
import app.di.AppComponent
import com.gartedor.fitness.MainApp

/**
 * Takes the hosted login page's redirect back into the app (as the sign-in SDK's redirect activity
 * does) and hands it to the sign-in client, which finishes the web login.
 */
class WebAuthRedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { ((application as MainApp).generatedComponent() as AppComponent).accountRepository().resumeWebAuth0(it) }
        finish()
    }
}
