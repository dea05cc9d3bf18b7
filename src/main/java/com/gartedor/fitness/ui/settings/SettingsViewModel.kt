/*
 * Holds the settings screen state. It builds an AppSettings snapshot from the user-setting
 * repository, the settings repository and the beta flag, and posts it only when it differs from
 * the last one. An auth-state listener is added to the user settings source, so auth changes
 * rebuild the snapshot. On clear, the listener is removed and challenge completion is launched
 * outside the model's lifetime.
 */
package com.gartedor.fitness.ui.settings

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import app.auth.AuthStateRegistry as LiveRealmsDatabaseDataSource
import app.auth.UserController
import app.goal.Gender
import app.goal.Gender2
import app.goal.MediaGender
import app.goal.WeightUnit
import app.onboarding.goals.GS66ChallengeRepository
import app.remotedb.RealmManager
import app.ui.tooltip.TooltipController
import beta.BetaProgrammeUseCase
import contentful.sync.EnvironmentStore
import com.gartedor.featuretoggle.FeatureToggleRepository
import developer.DeveloperSettingsRepository
import java.util.Date
import kotlinx.coroutines.launch
import app.progress.mock.GS66MockHelper as MockChallengeSeeder
import app.settings3.AppSettings as SettingsRepository
import ui.base.BaseAuthenticatedUserViewModel
import repository.UserSettingRepository
import app.workouttype.WorkoutTypeRepository

class SettingsViewModel(
    databaseRepo: RealmManager,
    analytics: EventTracker,
    @JvmField val settingsRepo: SettingsRepository,
    developerSettingsRepository: DeveloperSettingsRepository,
    val cmsProvider: EnvironmentStore,
    val featureToggleRepository: FeatureToggleRepository,
    val workoutTypeRepository: WorkoutTypeRepository,
    val gS66Repository: GS66ChallengeRepository,
    val gsTooltipPreference: TooltipController,
    val betaProgrammeUseCase: BetaProgrammeUseCase,
    val mockHelper: MockChallengeSeeder,
    userRepo: UserController,
    val userSettingRepository: UserSettingRepository,
) : BaseAuthenticatedUserViewModel(databaseRepo, analytics) {

    val userLiveData = userRepo.userLiveData

    private val mutableSettings = MutableLiveData<AppSettings>()
    val settings: LiveData<AppSettings> = mutableSettings

    private val mutableBetaEnabled = MutableLiveData<Boolean>()
    val betaEnabled: LiveData<Boolean> = mutableBetaEnabled

    val message = ""

    /** The stress indicators row's action. */
    val useCase = EnableStressIndicatorsUseCase(settingsRepo)

    /** Whether the labs rows show; the fragment posts the feature flag here. */
    val labsEnabled = MutableLiveData<Boolean>()

    /** Set once the screen has been reopened at the beta row, so it is reopened only once. */
    var reloadPending = false

    /** The birth date the date picker opens at. */
    val dates: LiveData<Date?> = MutableLiveData(userSettingRepository.getDateOfBirth())

    /**
     * Created on first access, which is reloadData during init; onCleared reads the same instance,
     * so it removes the listener that was added.
     */
    private val lazyDataSource = lazy { databaseRepo.getUserSettings() }
    private val reloadListener = object : LiveRealmsDatabaseDataSource.AuthStateListener {
        override fun onAuthChanged() {
            publishSettings()
        }
    }

    init {
        // Must precede reloadData, because publishSettings reads betaEnabled.value and would
        // otherwise fall back to false in the first snapshot.
        mutableBetaEnabled.value = betaProgrammeUseCase.isOptedIn()
        reloadData()
    }

    /**
     * Compares the fresh snapshot with the current one using AppSettings.equals. For example, if
     * only autoPlayVideos goes from false to true, equals fails at that field and observers get
     * the new value; if nothing changed, nothing is posted. Posting uses LiveData's value setter,
     * so this must run on the main thread, including when the auth listener calls it.
     */
    private fun publishSettings() {
        val settingsValue = settings.value

        val newSettings = AppSettings(
            userSettingRepository.getUserGender(),
            userSettingRepository.getMediaGender(),
            userSettingRepository.getWeightUnit(),
            userSettingRepository.getDateOfBirth(),
            settingsRepo.isAutoPlayVideos(),
            settingsRepo.isKeepScreenAwake(),
            betaEnabled.value ?: false)
        if (settingsValue != newSettings) {
            mutableSettings.value = newSettings
        }
    }

    override fun onCleared() {
        lazyDataSource.value.removeListener(reloadListener)
        // GlobalScope keeps this job running after the ViewModel is gone, so it is not cancelled
        // by clearing.
        GlobalScope.launch() {
            gS66Repository.completeChallenge()
        }
        super.onCleared()
    }

    /** Resets the 66-day challenge stored for the user. */
    suspend fun removeDatabaseSettings() = app.settings2.DropDatabaseSettingsJob(this).run()

    /** Fetches the 66-day challenge calendar again. */
    suspend fun restartCalendar() = app.settings2.generate66calendar(this)

    override fun reloadData() {
        lazyDataSource.value.addListener(reloadListener)

        publishSettings()
    }

    /**
     * Compared by value over all seven fields, which is what lets publishSettings skip unchanged
     * snapshots.
     */
    class AppSettings(
        val userGender: Gender,
        val mediaGender: MediaGender,
        val weightUnit: WeightUnit,
        val dateOfBirth: Date?,
        val autoPlayVideos: Boolean,
        val keepScreenAwake: Boolean,
        val isBetaProgrammeEnabled: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppSettings) return false

            if (userGender != other.userGender) return false
            if (mediaGender != other.mediaGender) return false
            if (weightUnit != other.weightUnit) return false
            // Date equality compares the millisecond time, and two null dates count as equal.
            if (dateOfBirth != other.dateOfBirth) return false
            if (autoPlayVideos != other.autoPlayVideos) return false
            if (keepScreenAwake != other.keepScreenAwake) return false
            return isBetaProgrammeEnabled == other.isBetaProgrammeEnabled
        }

        /**
         * Combines the same seven fields with multiplier 31, so equal snapshots hash equally; a
         * null birth date adds 0.
         */
        override fun hashCode(): Int {
            var result = userGender.hashCode()
            result = 31 * result + mediaGender.hashCode()
            result = 31 * result + weightUnit.hashCode()
            result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
            result = 31 * result + autoPlayVideos.hashCode()
            result = 31 * result + keepScreenAwake.hashCode()
            result = 31 * result + isBetaProgrammeEnabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppSettings(userGender=$userGender, mediaGender=$mediaGender, weightUnit=$weightUnit, dateOfBirth=$dateOfBirth, autoPlayVideos=$autoPlayVideos, keepScreenAwake=$keepScreenAwake, isBetaProgrammeEnabled=$isBetaProgrammeEnabled)"
        }
    }

}
