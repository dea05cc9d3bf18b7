package app.settings2

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateRegistry
import app.auth.UserController
import app.beta.BetaProgrammeUseCase
import app.developer.DeveloperSettingsRepository
import app.goal.Gender
import app.goal.UserGender
import app.goal.WeightUnit
import app.onboarding.goals.GS66ChallengeRepository
import app.progress.mock.MockChallengeSeeder
import app.remotedb.RealmManager
import app.settings.SettingsRepository
import app.ui.tooltip.TooltipController
import app.user.UserSettingRepository
import app.workout.WorkoutTypeRepository
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.common.api.marketing.MarketingRepository
import com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCase
import com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCase
import contentful.sync.EnvironmentStore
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
                        userRepo: UserController,
                        val getMarketingEmailStateUseCase: GetMarketingEmailStateUseCase,
                        val changeMarketingEmailsStateUseCase: ChangeMarketingEmailsStateUseCase

    ) : BaseAuthenticatedUserViewModel(databaseRepo, analytics) {

    val stateFlow = MutableStateFlow(
        SettingsScreenState(isMarketingEmailsEnabled = false)
    )
    val state = initStateFlow(stateFlow) {
        viewModelScope.launch {
            stateFlow.update {
                SettingsScreenState(
                    isMarketingEmailsEnabled = getMarketingEmailStateUseCase(),
                )
            }
        }
    }
    val marketingEmailsFlow = MutableStateFlow(false)

    val marketingEmailsState: StateFlow<Boolean> = marketingEmailsFlow.asStateFlow()

    val appSettingsMutable = MutableLiveData<AppSettings>()
    val appSettings: LiveData<AppSettings> = appSettingsMutable

    val betaEnabled = MutableLiveData<Boolean>()

    private val databaseLazy = lazy { databaseRepo }
    private val database by databaseLazy
    private val databaseListener = object : AuthStateRegistry.AuthStateListener {
        override fun onAuthChanged() {
            refreshAppSettings()
        }
    }

    fun refreshAppSettings() {
        val old = appSettings.value
        val new = AppSettings(userSettingRepository.getUserGender(), userSettingRepository.getMediaGender(), userSettingRepository.getWeightUnit(), userSettingRepository.getDateOfBirth(), settingsRepo.isAutoPlayVideos(), settingsRepo.isKeepScreenAwake(), betaEnabled.value ?: false)
        if (old != new) {
            appSettingsMutable.value = new
        }
    }

    fun toggleMarketingEmails() {
        marketingEmailsFlow.value = !marketingEmailsFlow.value
    }

    init {
        reloadData()
    }

    override fun onCleared() {
        database.removeListener(databaseListener)
        viewModelScope.launch {
            gS66Repository.completeChallenge()
        }
        super.onCleared()
    }

    public override fun reloadData() {
        database.addListener(databaseListener)
        refreshAppSettings()
    }

    data class AppSettings(val userGender: UserGender, val mediaGender: Gender, val weightUnit: WeightUnit, val dateOfBirth: Date?, val autoPlayVideos: Boolean, val keepScreenAwake: Boolean,
                           val isBetaProgrammeEnabled: Boolean = false) {
    }
}
