/*
 * Backs the main screen: on creation it loads author data in the background and, if the
 * force-update handler says so, emits a forceupdate URI on redirectFlow. Callers then ask suspend
 * questions about deep links, loyalty onboarding and GS66 onboarding. Each is answered by
 * combining feature toggles with challenge data or loyalty use cases. A companion helper tears
 * down a handler callback and a Realm at most once per shared flag.
 */
package com.gartedor.fitness.ui

import android.app.Application
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticatedUserDetails
import app.auth.UserController
import app.auth2.AuthService
import app.auth2.AuthenticationRepository
import app.auth2.PasswordResetService
import app.auth2.SessionStore
import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.gs66.GS66Check
import app.logging3.Logger2
import app.onboarding.goals.GS66ChallengeRepository
import app.prefs.PreferencesKeyValueStore
import app.remotedb.RemoteDatabaseController
import app.resources.AndroidStringProvider
import app.result.Result
import app.secureprefs.PreferenceAccessor
import app.settings3.AppSettings
import app.settings3.AppSettingsStore
import app.settings3.OptInStore
import beta.BetaProgrammeUseCase
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.fitness.common.api.ForceUpdateHandler
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import gs66.repository.GS66RepositoryImpl
import io.realm.Realm
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.onboarding.usecase.GetLoyaltyConsentStatusUseCase
import loyalty.onboarding.usecase.GetLoyaltyOnboardingContentUseCase
import workout.session.WorkoutRepository

/**
 * Injected implementations are stored below under narrower interface types, so the rest of the
 * class sees only those interfaces.
 */
class MainViewModel @Inject constructor(
        contentRepo: WorkoutRepository,
        authorDataRepository: AuthorDataRepositoryImpl,
        application: Application,
        settingsRepository: AppSettingsStore,
        betaProgrammeUseCase: OptInStore,
        featureToggleRepository: FeatureToggleRepositoryImpl,
        keyValueStore: PreferencesKeyValueStore,
        gS66Repository: GS66RepositoryImpl,
        logInRepo: AuthenticationRepository,
        internal val accessTokenManager: SessionStore,
        internal val realmController: RemoteDatabaseController,
        private val userRepo: UserController,
        internal val gsRemoteLogger: Logger2,
        passwordResetRepo: AuthenticationRepository,
        resourcesHelper: AndroidStringProvider,
        internal val forceUpdateHandler: ForceUpdateHandler,
        private val getLoyaltyOnboardingContentUseCase: GetLoyaltyOnboardingContentUseCase,
        private val getLoyaltyConsentStatus: GetLoyaltyConsentStatusUseCase
) : ViewModel() {

    val gs66Check = GS66Check(gS66Repository)
    var hasHandledDeepLink: Boolean = false
    internal val contentRepository: WorkoutRepository = contentRepo
    internal val authorDataRepository: AuthorDataRepository = authorDataRepository
    internal val application = application
    internal val settingsRepository: AppSettings = settingsRepository
    private val betaProgrammeUseCase: BetaProgrammeUseCase = betaProgrammeUseCase
    internal val featureToggleRepository: FeatureToggleRepository = featureToggleRepository
    internal val keyValueStore: PreferenceAccessor = keyValueStore
    private val gs66Repository: GS66ChallengeRepository = gS66Repository
    private val logInRepo: AuthService = logInRepo
    internal val passwordResetRepository: PasswordResetService = passwordResetRepo

    internal val deepLinkChannel = MutableSharedFlow<LoginState>()
    val deepLinkFlow = deepLinkChannel.asSharedFlow()

    /**
     * Only the force-update check emits here; with no replay or buffer, only collectors already
     * subscribed to redirectFlow receive the value.
     */
    internal val redirectChannel = MutableSharedFlow<String>()
    val redirectFlow = redirectChannel.asSharedFlow()

    /**
     * The two coroutines run independently in viewModelScope, so neither waits for the other, and
     * both are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            LoadAuthorDataCoroutine()
        }
        viewModelScope.launch {

            CheckForceUpdateCoroutine()
        }
    }

    private suspend fun LoadAuthorDataCoroutine() {
        authorDataRepository.getAllAuthors()
    }

    private suspend fun CheckForceUpdateCoroutine() {

        // The handler's check runs on Dispatchers.IO; the emit afterwards resumes on the main
        // dispatcher that viewModelScope uses.
        if (withContext(Dispatchers.IO) {
                    forceUpdateHandler.checkIfForceUpdateNecessary()
                }) {
            redirectChannel.emit("gartedor://forceupdate")
        }
    }


    /**
     * Checks run in order: a confirm_gartedor66_id link depends only on the challenge state, and a
     * progress link two or more days past the stored date returns false while celebrating is
     * disabled, before the completing toggle is read; any other link passing the date gate returns
     * true.
     */
    suspend fun checkIfUserShouldBeRedirectedByDeepLink(it: Uri): Boolean {
        if (it.toString().contains("confirm_gartedor66_id")) {
            // A null result counts as false, since only an exact true passes.
            return gs66Repository.observeChallenges() == true
        }

        if ((isCurrentDayAtLeast2DaysAfterThan66thDay() && !featureToggleRepository.isGS66CelebratingEnable())) {
            return false
        }

        if (it.toString().contains("gartedor://gartedor66/progress")) {
            return featureToggleRepository.isGS66CompletingEnable()
        }

        return true
    }

    suspend fun getLoyaltyOnboardingContent(): LoyaltyOnboardingContent? {
        if(featureToggleRepository.isMembershipAndLoyaltyEnable().not()) return null
        // Content is returned only for UNKNOWN consent and a successful content call; opted-in,
        // opted-out or an error from either use case gives null.
        return when(val consentStatus = getLoyaltyConsentStatus()){
            is Result.Success -> {
                when(consentStatus.data){
                    LoyaltyConsentStatus.OPTED_IN -> null
                    LoyaltyConsentStatus.OPTED_OUT -> null
                    LoyaltyConsentStatus.UNKNOWN -> when (val content = getLoyaltyOnboardingContentUseCase()) {
                        is Result.Error -> null
                        is Result.Success -> content.data
                    }
                }
            }

            is Result.Error -> null
        }
    }


    /**
     * Both dates are cut to local midnight, so only calendar days count: a stored day 10 at 23:00
     * against now on day 12 at 01:00 gives 2, true, and day 11 gives 1, false. Rounding turns a
     * daylight-saving span of 47 hours (about 1.96 days) into 2.
     */
    private suspend fun isCurrentDayAtLeast2DaysAfterThan66thDay():Boolean{

        // Dates to compare
        val calendar1: Calendar = Calendar.getInstance()
        // A missing or non-Date value yields false, so the date gate does not block the deep link.
        calendar1.time = gs66Repository.saveChallengeProgress() as? java.util.Date ?: return false
        calendar1.set(Calendar.HOUR_OF_DAY, 0)
        calendar1.set(Calendar.MINUTE, 0)
        calendar1.set(Calendar.SECOND, 0)
        calendar1.set(Calendar.MILLISECOND, 0)

        val calendar2: Calendar = Calendar.getInstance()
        calendar2.set(Calendar.HOUR_OF_DAY, 0)
        calendar2.set(Calendar.MINUTE, 0)
        calendar2.set(Calendar.SECOND, 0)
        calendar2.set(Calendar.MILLISECOND, 0)

        val difference: Long = calendar2.timeInMillis - calendar1.timeInMillis

        return Math.round(difference.toDouble() / TimeUnit.DAYS.toMillis(1)) >= 2

    }

    /**
     * True only with the onboarding toggle on, a challenge state that is not exactly true, and
     * gartedor66_is_showed false or absent, since it is read with a default of false.
     */
    suspend fun shouldGS66OnboardingViewBeShowed() =if (featureToggleRepository.isGS66OnBoardingEnabled()){
        (gs66Repository.observeChallenges() == true).not() && keyValueStore.getBoolean("gartedor66_is_showed",false).not()
    }else{
        false
    }


    companion object {
        /**
         * The shared released flag makes repeated calls return at once; any pending runnable is
         * removed from the handler before the flag is set.
         */
        internal fun releaseHandlerAndRealm(
                handler: Handler,
                usersDetails: AuthenticatedUserDetails,
                realm: Realm,
                released: Ref.BooleanRef,
                runnable: Ref.ObjectRef<Runnable?>
        ) {
            if (released.element) return
            runnable.element?.let(handler::removeCallbacks)
            released.element = true
            // A repository from dbProvider is opened, queried with isFirstLaunch and closed before
            // the Realm itself is closed; the query result is discarded.
            val store = usersDetails.dbProvider.createRepository()
            store.isFirstLaunch()
            store.close()
            realm.close()
        }
    }
}
