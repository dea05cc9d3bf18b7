package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Base of an editor page: whether it creates a new item or edits one, and the item's name (the
 * screen sets the default name from its resources before a new item is applied).
 */
open class PageViewModel : ViewModel() {

    enum class State { Creating, Editing }

    val state = MutableLiveData<State>()

    val defaultName = AtomicReference("")

    val currentName = AtomicReference("")

    /** The name as screens observe it; follows [name]. */
    val nameState = MutableLiveData<String>()

    fun name(name: String) {
        currentName.set(name)
        nameState.postValue(name)
    }
}
