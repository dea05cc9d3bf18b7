/*
 * Base activity for screens that need a signed-in user. On creation it reads the user from the
 * controller, loading it synchronously if it is not yet present. Without a user it restarts at the
 * app intro and finishes; otherwise it builds the shared UserViewModel from the injected
 * dependencies. The injected fields must be set before this onCreate runs, because it reads them
 * directly.
 */
package app.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import app.auth.UserController
import app.logging3.Logger2 as GsRemoteLogger
import app.topLift.listeners.OnboardingViewModelFactory
import base.ActivityBase
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.ui.intro.AppIntroActivity
import documents.DocumentsDataRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import login.UniversalLoginManager
import repository.UserSettingRepository

abstract class AuthenticatedUserActivity : ActivityBase() {

    @Inject lateinit var userController: UserController

    @Inject lateinit var analyticsProvider: EventTracker
    @Inject lateinit var gsRemoteLogger: GsRemoteLogger

    @Inject
    lateinit var documentsDataRepository: DocumentsDataRepository

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var universalLoginManager: UniversalLoginManager

    @Inject
    lateinit var userSettingRepository: dagger.Lazy<UserSettingRepository>

    /**
     * Stays uninitialized when the activity redirects, so subclasses reading it after that would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var user = userController.userLiveData.value
        if (user == null) {
            // block until the user has been loaded
            runBlocking { userController.loadUser2() }
            // Read again because loadUser2 is expected to publish the user; if it is still null,
            // there is no user.
            user = userController.userLiveData.value
        }
        if (user == null) {
            // no user: start over from the app intro
            Intent(this, AppIntroActivity::class.java).run {
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return
                // to this screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The cast selects the String overload, so the "email" extra is present with a
                // null value.
                putExtra("email", null as? String?)
                startActivity(this)
            }
            finish()
            // Returning here skips the view model setup, which needs a non-null user.
            return
        }

        // init the view model
        userViewModel =
            ViewModelProvider(
                this,
                OnboardingViewModelFactory(
                    user,
                    analyticsProvider,
                    gsRemoteLogger,
                    userController,
                    documentsDataRepository,
                    featureToggleRepository,
                    universalLoginManager,
                    userSettingRepository.get(),
                ),
            )[UserViewModel::class.java]
    }
}
