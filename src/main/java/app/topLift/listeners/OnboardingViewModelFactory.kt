/*
 * Builds UserViewModel instances for ViewModelProvider, passing the eight constructor dependencies
 * plus MainApp.getCurrentApplication(). Each create call checks the requested class, constructs a
 * new UserViewModel and casts it to the requested type, while the provider's store decides reuse.
 */
package app.topLift.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.logging3.Logger2
import app.ui.main.UserViewModel
import analytics.EventTracker
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.MainApp
import documents.DocumentsDataRepository
import login.UniversalLoginManager
import repository.UserSettingRepository

class OnboardingViewModelFactory (
    private val user: AuthenticatedUserDetails,
    private val analytics: EventTracker,
    private val gsRemoteLogger: Logger2,
    private val userController: UserController,
    private val documentsDataRepository: DocumentsDataRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val universalLoginManager: UniversalLoginManager,
    private val userSettingRepository: UserSettingRepository

) : ViewModelProvider.Factory {
    // factory is used to support constructor params
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for UserViewModel or any supertype such as ViewModel, so a
        // subclass of UserViewModel is rejected here.
        if (!modelClass.isAssignableFrom(UserViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The unchecked cast holds because modelClass is UserViewModel or a supertype once past
        // the check.
        @Suppress("UNCHECKED_CAST")
        return UserViewModel(
            user,
            analytics,
            gsRemoteLogger,
            userController,
            documentsDataRepository,
            MainApp.getCurrentApplication(),
            featureToggleRepository,
            universalLoginManager,
            userSettingRepository,
        ) as T
    }
}
