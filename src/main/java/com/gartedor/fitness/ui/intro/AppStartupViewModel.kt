/*
 * Startup ViewModel that launches loadUserDetails once, when it is created, and exposes the
 * startup login status as read-only LiveData backed by mutableStartupState.
 */
package com.gartedor.fitness.ui.intro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.state.LoginStatus
import app.settings.SettingsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.intro.loadUserDetails
import user.UserDataRepository

class AppStartupViewModel(
    val userDataRepository: UserDataRepository,
    environmentRepository: SettingsHolder,
    context: Application
): AndroidViewModel(context) {

    val mutableStartupState = MutableLiveData<LoginStatus>()
    val startupState: LiveData<LoginStatus> = mutableStartupState

    init {
        // Runs on the main dispatcher inside viewModelScope, which cancels the work when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            loadUserDetails()
        }
    }
}
