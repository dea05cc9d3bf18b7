/*
 * Fetches athlete results once, when the view model is created, and exposes them read-only through
 * results. The use case runs on the IO dispatcher, and the value is set from a Main coroutine, as
 * LiveData.value requires.
 */
package com.gartedor.fitness.ui.explore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import explore.usecase.AthleteResultsDomainModel
import explore.usecase.AthleteResultsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AthleteResultsViewModel(
  useCase: AthleteResultsUseCase,
) : ViewModel() {

  val mutableResults = MutableLiveData<AthleteResultsDomainModel>()
  val results: LiveData<AthleteResultsDomainModel>
    get() = mutableResults

  init {
    viewModelScope.launch(Dispatchers.IO) {
      val data = useCase.getAuthors()
      viewModelScope.launch(Dispatchers.Main) {
        mutableResults.value = data
      }
    }
  }
}
