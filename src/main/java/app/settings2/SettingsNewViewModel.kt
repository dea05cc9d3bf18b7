/*
 * Backs the settings screen with a StateFlow of SettingsScreenState for marketing emails, a
 * LiveData AppSettings snapshot built from userSettingRepository and settingsRepo, and Compose
 * states for units, sound and screen-awake. The marketing switch writes a pending value that
 * commitChanges sends through onEvent, which updates stateFlow after the send returns. The init
 * block sets betaEnabled and calls reloadData, which registers an auth listener on the user
 * settings and builds the first snapshot; onCleared removes the listener.
 */
package app.settings2

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateRegistry
import app.auth.UserController
import beta.BetaProgrammeUseCase
import developer.DeveloperSettingsRepository
import app.goal.Gender
import app.goal.MediaGender
import app.goal.WeightUnit
import app.onboarding.goals.GS66ChallengeRepository
import app.progress.mock.GS66MockHelper as MockChallengeSeeder
import app.remotedb.RealmManager
import app.settings3.AppSettings as SettingsRepository
import app.ui.tooltip.TooltipController
import repository.UserSettingRepository
import app.workouttype.WorkoutTypeRepository
import app.consent3.AttributionLocation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import settingsV2.SettingsScreenEvent
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.common.api.marketing.MarketingRepository
import com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCase
import com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCase
import contentful.sync.EnvironmentStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.initStateFlow
import settings.state.SettingsScreenState
import ui.base.BaseAuthenticatedUserViewModel
import java.util.Date

class SettingsNewViewModel(databaseRepo: RealmManager,
                        analytics: EventTracker,
                        val settingsRepo: SettingsRepository,
                        val developerSettingsRepository: DeveloperSettingsRepository,

                        val cmsProvider: EnvironmentStore,
                        val featureToggleRepository: FeatureToggleRepository,
                        val workoutTypeRepository: WorkoutTypeRepository,
                        val gS66Repository: GS66ChallengeRepository,
                        private val gsTooltipPreference: TooltipController,
                        val betaProgrammeUseCase: BetaProgrammeUseCase,
                        mockHelper: MockChallengeSeeder,
                        marketingRepository: MarketingRepository,
                        val analyticsProvider: EventTracker,
                        val userSettingRepository: UserSettingRepository,
                        private val userRepo: UserController,
                        val getMarketingEmailStateUseCase: GetMarketingEmailStateUseCase,
                        val changeMarketingEmailsStateUseCase: ChangeMarketingEmailsStateUseCase

    ) : BaseAuthenticatedUserViewModel(databaseRepo, analytics) {

    /**
     * Starts with marketing emails off; the block passed to initStateFlow replaces it with the
     * stored value.
     */
    val stateFlow = MutableStateFlow(
        SettingsScreenState(marketingEmails = false)
    )
    /**
     * The launched coroutine overwrites the whole state with a fresh SettingsScreenState holding
     * only the result of getMarketingEmailStateUseCase.
     */
    val state = initStateFlow(stateFlow) {
        viewModelScope.launch {
            stateFlow.update {
                SettingsScreenState(
                    marketingEmails = getMarketingEmailStateUseCase(),
                )
            }
        }
    }
    /**
     * Pending value of the marketing switch, kept apart from stateFlow: it starts false and is
     * read only by commitChanges.
     */
    val marketingEmailsFlow = MutableStateFlow(false)

    val marketingEmailsState: StateFlow<Boolean> = marketingEmailsFlow.asStateFlow()

    val appSettingsMutable = MutableLiveData<AppSettings>()
    val appSettings: LiveData<AppSettings> = appSettingsMutable

    val betaEnabled = MutableLiveData<Boolean>()

    /**
     * Lazy, so getUserSettings is first called when reloadData runs from init, not at field setup.
     */
    private val databaseLazy = lazy { databaseRepo.getUserSettings() }
    private val database by databaseLazy
    /**
     * Rebuilds the AppSettings snapshot on auth changes; added in reloadData and removed in
     * onCleared.
     */
    private val databaseListener = object : AuthStateRegistry.AuthStateListener {
        override fun onAuthChanged() {
            refreshAppSettings()
        }
    }

    fun refreshAppSettings() {
        val old = appSettings.value
        // A null betaEnabled counts as false. AppSettings is a data class, so old != new compares
        // every field: the first call always sets a value because old is null, and a repeat call
        // with nothing changed notifies no observer.
        val new = AppSettings(userSettingRepository.getUserGender(), userSettingRepository.getMediaGender(), userSettingRepository.getWeightUnit(), userSettingRepository.getDateOfBirth(), settingsRepo.isAutoPlayVideos(), settingsRepo.isKeepScreenAwake(), betaEnabled.value ?: false)
        if (old != new) {
            appSettingsMutable.value = new
        }
    }

    /** True while a change of the marketing emails setting is being sent. */
    val isLoading = MutableStateFlow(false)

    /** The units shown, from the stored unit system. */
    var userPreferences by mutableStateOf(unitPreferences())
        private set
    var soundOn by mutableStateOf(settingsRepo.isRestTimerSoundEnabled())
        private set
    var keepScreenOn by mutableStateOf(settingsRepo.isKeepScreenAwake())
        private set

    /**
     * The single stored weight unit is passed as all three arguments, so height, distance and
     * weight always show the same system.
     */
    private fun unitPreferences() = userSettingRepository.getWeightUnit().let { UserPreferences(it, it, it) }

    /** Height, distance and weight share the unit system, so each row switches it. */
    private fun switchUnitSystem() {
        // Metric becomes Imperial and any other unit becomes Metric; for example a stored Imperial
        // switches to Metric.
        val next = if (userSettingRepository.getWeightUnit() == WeightUnit.Metric) WeightUnit.Imperial else WeightUnit.Metric
        userSettingRepository.setWeightUnit(next)
        userPreferences = unitPreferences()
        refreshAppSettings()
    }

    fun onHeightUnitClick() = switchUnitSystem()

    fun onDistanceUnitClick() = switchUnitSystem()

    fun onWeightUnitClick() = switchUnitSystem()

    fun setSoundEnabled(enabled: Boolean) {
        settingsRepo.setRestTimerSoundEnabled(enabled)
        // AppSettings has no sound field, so unlike the screen-awake setter this does not call
        // refreshAppSettings.
        soundOn = enabled
    }

    fun setKeepScreenOnEnabled(enabled: Boolean) {
        settingsRepo.setKeepScreenAwake(enabled)
        keepScreenOn = enabled
        // keepScreenAwake is part of AppSettings, so the snapshot is rebuilt after storing it.
        refreshAppSettings()
    }

    fun onEvent(event: SettingsScreenEvent) {
        when (event) {
            is SettingsScreenEvent.MarketingEmailsToggled -> viewModelScope.launch {
                // The finally block clears isLoading even when the use case throws; the state copy
                // runs only after a successful send and keeps the other fields.
                isLoading.value = true
                try {
                    changeMarketingEmailsStateUseCase(event.enabled, AttributionLocation.ACCOUNT_SETTINGS)
                    stateFlow.update { it.copy(marketingEmails = event.enabled) }
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    fun logOut() {
        userRepo.logOut("settings")
    }

    /** The stored settings, under the name the settings switches use. */
    val preferences: SettingsRepository get() = settingsRepo

    fun toggleMarketingEmails() {
        // Only flips the pending value; nothing is sent until commitChanges.
        marketingEmailsFlow.value = !marketingEmailsFlow.value
    }

    /** The marketing emails switch: update sets the wanted state, commitChanges sends it. */
    val marketingSetting = MarketingSetting()

    inner class MarketingSetting {
        fun update(enabled: Boolean) {
            marketingEmailsFlow.value = enabled
        }
    }

    /**
     * Routes the pending value through onEvent so the send gets the same loading flag and state
     * update as a toggle event.
     */
    fun commitChanges() = onEvent(SettingsScreenEvent.MarketingEmailsToggled(marketingEmailsFlow.value))

    init {
        // Set before reloadData so the first AppSettings built there carries the opted-in value
        // rather than false.
        betaEnabled.value = betaProgrammeUseCase.isOptedIn()
        reloadData()
    }

    override fun onCleared() {
        database.removeListener(databaseListener)
        // viewModelScope is cancelled when the view model is cleared, so this call is launched in
        // GlobalScope instead.
        GlobalScope.launch {
            gS66Repository.completeChallenge()
        }
        super.onCleared()
    }

    public override fun reloadData() {
        database.addListener(databaseListener)
        refreshAppSettings()
    }

    /**
     * Data class so refreshAppSettings can compare snapshots by value; dateOfBirth may be null.
     */
    data class AppSettings(val userGender: Gender, val mediaGender: MediaGender, val weightUnit: WeightUnit, val dateOfBirth: Date?, val autoPlayVideos: Boolean, val keepScreenAwake: Boolean,
                           val isBetaProgrammeEnabled: Boolean = false) {
    }
}
