package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goal.WeightUnit
import ui.helpers.setValueFromState
import user.UserDataRepository

class SelectMetricViewModel(
    val userDataRepository: UserDataRepository,
    private val analyticsProvider: EventTracker,
) : ViewModel() {

    private val mutableState = MutableLiveData<MetricState>()
    val state: MutableLiveData<MetricState> = mutableState

    fun updateState() {
        // Without a stored weight unit, only gender is carried and Next stays disabled. Once a
        // unit exists, it is shown and Next is enabled.
        if (!userDataRepository.hasWeightUnit()) {
            mutableState.setValueFromState {
                MetricState.UnknownState(userGender = userDataRepository.getHeightUnit())
            }
        } else {
            mutableState.setValueFromState {
                MetricState.KnownState(
                    weightUnit = userDataRepository.getWeightUnit(),
                    userGender = userDataRepository.getHeightUnit(),
                )
            }
        }
    }

    fun selectWeightUnit(weightUnit: WeightUnit) {
        userDataRepository.setWeightUnit(weightUnit)
        // The second flag is true only for Metric.
        analyticsProvider.setDataSharing(
            true,
            weightUnit == WeightUnit.Metric,
        )

        // Re-reads the repository so the state reflects the unit just stored.
        updateState()
    }
}
