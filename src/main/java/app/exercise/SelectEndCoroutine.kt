/*
 * Replaces the selection of an input's text after a wait; FocusChangeListener launches it with 10
 * ms on focus gain.
 */
package app.exercise

import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.delay
import tracking2.InputField

/**
 * Waits [delayInMillis], then selects the whole text of [trainInput].
 */
suspend fun SelectEndCoroutine(delayInMillis: Long, trainInput: InputField) {
    delay(delayInMillis)
    // The text length is read after the delay, so the range matches the text at that moment, for
    // example 0 to 3 for "120".
    trainInput.fieldText.value = trainInput.fieldText.value.copy(
        selection =
        TextRange(
            start = 0,
            end = trainInput.fieldText.value.text.length
        )
    )
}
