package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import content.ContentRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserDataRepository

class OnBoardingViewModel(
    private val analyticsProvider: EventTracker,
    private val userDataRepository: UserDataRepository,
    private val contentRefresher: ContentRefresher,
    authorDataRepository: AuthorDataRepositoryImpl,
    private val application: Application,
) : ViewModel() {

    /**
     * Typed as the interface, so the rest of the class sees only AuthorDataRepository members.
     */
    private val authorDataRepository: AuthorDataRepository = authorDataRepository

    init {
        // Runs off the main thread and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            authorDataRepository.preloadAuthorImages(application)
        }
    }
}
