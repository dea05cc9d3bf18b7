/*
 * Loads plan goals on request and publishes them through read-only LiveData, while keeping the use
 * case and event tracker reachable from the view.
 */
package com.gartedor.fitness.ui.explore.viewmodel

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.plan4.PlanGoalDataModel
import explore.usecase.ExplorePlansUseCase
import kotlinx.coroutines.launch

class ExplorePlansViewModel(
  val useCase: ExplorePlansUseCase,
  val analytics: EventTracker,
) : ViewModel() {

  /** The tracker under the name the plans tab's callbacks read. */
  val analyticsTracker: EventTracker get() = analytics

  val mutablePlans = MutableLiveData<List<PlanGoalDataModel>>()
  val plans: LiveData<List<PlanGoalDataModel>>
    get() = mutablePlans

  fun getGoals() {
    // This runs on viewModelScope's main dispatcher, so setting value directly is allowed; each
    // call replaces the previous list.
    viewModelScope.launch { mutablePlans.value = useCase.getPlanGoals() }
  }
}
