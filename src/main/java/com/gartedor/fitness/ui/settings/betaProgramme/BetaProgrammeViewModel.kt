/*
 * Builds the screen state once, at construction, and turns actions into effects. The init block
 * reads the progress-chart toggle and publishes Content with the switch on and no alert.
 * sendAction then either opens Intercom or replaces the state.
 */
package com.gartedor.fitness.ui.settings.betaProgramme

import analytics.EventTracker
import app.events3.BaseViewModel
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import app.intercom.IntercomManager
import app.settings3.OptInStore
import app.hilt.DisableContentState
import app.hilt.EnableContentState

class BetaProgrammeViewModel(
    val betaProgrammeUseCase: OptInStore,
    val intercomContract: IntercomManager,
    private val analyticsProvider: EventTracker,
    featureToggleRepository: FeatureToggleRepository,
) :
    BaseViewModel<BetaProgrammeState, Any>(BetaProgrammeState.Initial) {

    lateinit var toggleRepository: FeatureToggleRepository

    init {
        // The toggle is read only here, so a later change to it shows up only when a new view
        // model is created.
        val progressChartEnabled = featureToggleRepository.isProgressChartEnabled()
        updateState {
            BetaProgrammeState.Content(
                isProgressBetaSwitchOn = true,
                shouldShowProgressOptInAlert = false,
                isProgressBetaFeatureToggleEnabled = progressChartEnabled,
            )
        }
    }

    /**
     * Each action maps to exactly one effect. OptInToSurvey calls intercomContract.open() and
     * leaves the state untouched.
     */
    fun sendAction(action: BetaProgrammeAction) {
        when (action) {
            BetaProgrammeAction.OptInToSurvey -> intercomContract.open()
            BetaProgrammeAction.OptOutAlertSeen -> updateState(DisableContentState())
            BetaProgrammeAction.CancelOptOutAlert -> updateState(EnableContentState())
        }
    }
}
