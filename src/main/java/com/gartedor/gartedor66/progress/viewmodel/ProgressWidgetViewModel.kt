/*
 * Holds state for a progress widget and has no methods of its own. Only the analytics tracker and
 * the feature toggle repository are passed to Base66ViewModel. widgetFlow is a public mutable flow
 * that starts at WidgetIdle.
 */
package com.gartedor.gartedor66.progress.viewmodel

import app.train.WorkoutAnalyticsTracker
import app.auth.UserIdentityProvider
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dailygoal.DailyGoalUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import app.onboarding.goals.GS66ChallengeRepository
import gs66.repository.GS66RepositoryImpl
import uistate.ProgressWidgetState
import challenge.repository.ChallengeRepositoryHolder
import javax.inject.Inject

@HiltViewModel
class ProgressWidgetViewModel @Inject constructor(
    gs66Repository: GS66RepositoryImpl,
    progressUseCase: ChallengeRepositoryHolder,
    dailyGoalUseCase: DailyGoalUseCase,
    legacyAuthUserHelper: UserIdentityProvider,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    featureToggleRepository: FeatureToggleRepositoryImpl,
) : Base66ViewModel(legacyAnalyticsHelper, featureToggleRepository) {
    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var state: GS66ChallengeRepository
    val widgetFlow: MutableStateFlow<ProgressWidgetState> = MutableStateFlow(ProgressWidgetState.WidgetIdle)
}
