package com.gartedor.fitness.ui.onboarding.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.settings3.AppSettings
import app.settings3.AppSettingsStore

class SelectNotificationViewModel(
    settingsRepository: AppSettingsStore,
) : ViewModel() {
    /**
     * Typed as AppSettings, so only that interface's members are reachable here.
     */
    val settingsRepository: AppSettings = settingsRepository

    internal val mutableState = MutableLiveData<NotificationState>()
    val state: MutableLiveData<NotificationState> = mutableState
}
