package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import contentful.sync.ContentfulSync as ContentRefresher
import app.onboarding2.PreloadAuthorImagesCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserDataRepository

class OnBoardingViewModel(
    val analyticsProvider: EventTracker,
    private val userDataRepository: UserDataRepository,
    val contentRefresher: ContentRefresher,
    authorDataRepository: AuthorDataRepositoryImpl,
    internal val application: Application,
) : ViewModel() {

    /**
     * Typed as the interface, so the rest of the class sees only AuthorDataRepository members.
     */
    internal val authorDataRepository: AuthorDataRepository = authorDataRepository

    init {
        // Runs off the main thread and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            PreloadAuthorImagesCoroutine(this@OnBoardingViewModel).run()
        }
    }
}
