package com.gartedor.fitness.ui.custom.edit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the plan editors: the plan name being typed, kept across a restart under "name".
 */
open class EditPlanBaseViewModel : ViewModel() {

    /** Empty until a name is typed or a saved plan's name is loaded. */
    val nameInput = MutableLiveData("")

    val nameLiveData: LiveData<String> = nameInput

    open fun onSaveInstanceState(bundle: Bundle) {
        bundle.putString("name", nameInput.value)
    }
}
