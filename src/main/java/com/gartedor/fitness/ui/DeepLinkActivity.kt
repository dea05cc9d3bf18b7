/*
 * Routes incoming deep links: it normalises the launch flags and starts a copy of the intent if
 * they change; otherwise it posts an intent that has data to the app's intentLiveData and opens
 * SplashActivity when no user is loaded.
 */
package com.gartedor.fitness.ui

import android.content.Intent
import android.os.Bundle
import app.auth.UserController
import app.ui.main.HiltDeepLinkActivity
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.ui.splash.SplashActivity
import formatting.Event
import javax.inject.Inject

class DeepLinkActivity : HiltDeepLinkActivity() {

    @Inject
    lateinit var userController : UserController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets FLAG_ACTIVITY_NEW_TASK and clears FLAG_ACTIVITY_NEW_DOCUMENT, so any intent that
        // lacked the first flag or carried the second differs here.
        val index = (intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK) and Intent.FLAG_ACTIVITY_NEW_DOCUMENT.inv()
        if (index != intent.flags) {
            // Relaunch with the adjusted flags
            val cleaned = Intent(intent).apply { flags = index }
            startActivity(cleaned)
        } else if (intent.data != null) {
            val isLoggedIn = userController.userLiveData.value != null

            val app = (MainApp.currentApplication as MainApp)

            // Hand the deep link intent to whoever observes it on the app
            app.intentLiveData.postValue(Event(intent))

            if (!isLoggedIn) {
                startActivity(Intent(this, SplashActivity::class.java))
            }
        }

        // Every branch reaches this point, including the relaunch branch.
        finish()
    }

}
