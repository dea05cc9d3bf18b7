package app.ui.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateRegistry
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.goal.Gender
import app.goal.WeightUnit
import app.logging3.Logger2 as GsRemoteLogger
import app.remotedb.RealmManager
import app.remotedb.RealmSyncListener
import app.remotedb.SyncWaiter
import app.state2.AppSession
import app.summary.TermsAndConditions
import analytics.EventTracker
import com.gartedor.featuretoggle.FeatureToggleRepository
import documents.DocumentsDataRepository
import io.realm.mongodb.sync.SyncConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import login.UniversalLoginManager
import repository.UserSettingRepository

class UserViewModel(
    val user: AuthenticatedUserDetails,
    val analytics: EventTracker,
    val gsRemoteLogger: GsRemoteLogger,
    val userController: UserController,
    val documentsDataRepository: DocumentsDataRepository,
    application: Application,
    val featureToggleRepository: FeatureToggleRepository,
    val universalLoginManager: UniversalLoginManager,
    val userSettingRepository: UserSettingRepository,
) : AndroidViewModel(application), RealmSyncListener {

    internal val realmManager = RealmManager(user.dbProvider)

    /** The same tracker as [analytics], under the name the share actions use. */
    val analyticsProvider: EventTracker get() = analytics

    /** The user's realms (the same manager as realmManager). */
    val realmProvider: RealmManager get() = realmManager

    /** The analytics tracker screens report to. */
    val tracker: EventTracker get() = analytics

    /** The user controller, under the name the password reset reads the current user through. */
    val auth: UserController get() = userController

    private val weightUnitData = MutableLiveData<WeightUnit>()

    /** The user's gender as stored in the settings when this model was made. */
    val gender: LiveData<Gender> = MutableLiveData(userSettingRepository.getUserGender())

    internal val mutableUiState = MutableLiveData<TermsAndConditions>()
    val uiState = mutableUiState

    init {
        // The user's realm and details are the session's app-scope state (AppSession).
        AppSession.realm = realmManager.getRealm()
        AppSession.authenticatedUserDetails = user
        // Re-reads the weight unit whenever auth state changes.
        realmManager.getUserSettings().addListener(object : AuthStateRegistry.AuthStateListener {
            override fun onAuthChanged() {
                val weightUnits = userSettingRepository.getWeightUnit()
                // postValue is used because the listener may fire off the main thread.
                weightUnitData.postValue(weightUnits)
            }
        })
        // Posts the current unit right away, without waiting for the first auth change.
        weightUnitData.postValue(userSettingRepository.getWeightUnit())

        waitForRealmSyncToComplete()
    }

    fun logout(context: Context, reason: String) {
        // If user is logged in through auth0, this will log out of their browser session as well
        if (featureToggleRepository.isUniversalLoginEnable()) {
            universalLoginManager.logout(context, reason)
        } else {
            userController.logOut(reason)
        }
    }

    private fun waitForRealmSyncToComplete() {

        fun ensureOverride() {}

        fun callback() {
            ensureOverride()
            // With the user's data in place, the terms the user has still to accept are looked up.
            viewModelScope.launch { UserPreferenceSyncCoroutine(this@UserViewModel)(this) }
        }

        val realm = realmManager.getRealm()

        // Only a synced realm needs waiting on. Otherwise the callback is scheduled right away.
        if (realm.configuration is SyncConfiguration) {
            SyncWaiter(realm).waitForSync {
                // The callback is moved onto the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    callback()
                }
            }
        } else {
            //In offline mode
            GlobalScope.launch(Dispatchers.Main) {
                callback()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Realms opened through realmManager are closed when this model is cleared.
        realmManager.closeRealms()
    }
}
