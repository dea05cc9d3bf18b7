package com.gartedor.fitness.ui.custom.edit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the workout (custom day) editor's view model: whether a new workout is being created or
 * a saved one edited, the workout's name, and whether the saved workout went away meanwhile.
 */
abstract class CustomWorkoutEditBase : ViewModel() {

    enum class EditMode { Creating, Editing }

    val mode = MutableLiveData<EditMode>()

    val dayName = MutableLiveData<String>()

    @JvmField
    val stateLiveData = MutableLiveData<CustomWorkoutState.Status>()

    val dayState: LiveData<CustomWorkoutState.Status>
        get() = stateLiveData

    open fun onSaveInstanceState(bundle: Bundle) {}
}
