package com.gartedor.fitness.ui.custom.edit

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the plan editors: the plan name being typed, kept across a restart under "name".
 */
open class EditPlanBaseViewModel : ViewModel() {

    val nameInput = MutableLiveData<String>()

    open fun onSaveInstanceState(bundle: Bundle) {
        bundle.putString("name", nameInput.value)
    }

    /** The current value; the name input always holds one once the screen has started. */
    protected fun <T> LiveData<T>.requireValue(): T =
        value ?: throw IllegalStateException("LiveData has no value yet")
}
