/*
 * Assigns the lambda's result as value; setting value directly requires the main thread.
 */
package ui.helpers

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValueFromState(state: () -> T) {
    value = state()
}
