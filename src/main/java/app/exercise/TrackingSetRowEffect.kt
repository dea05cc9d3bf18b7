/*
 * Handles a press of a set's tick button. It first scrolls the row into view using the position
 * that TrackingSetRow cached, then toggles completion. Unticking clears checked, resets hasEdited
 * on every field and reports false. Ticking commits each field's displayed text and stops at the
 * first invalid field. Otherwise it moves or clears focus, sets checked, marks the fields edited
 * and reports true.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import app.workout.session2.FocusPairTracker
import app.workout.session2.InputFocus
import keyboard.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scroll.coordinates.TrackingCoordinatesCache
import scroll.coordinates.trackingScrollIfKeyboardClosed
import scroll.coordinates.trackingScrollIfKeyboardClosedOffset
import tracking2.InputData
import tracking2.SetIdentifier
import tracking2.TrackingSet

suspend fun CoroutineScope.TrackingSetRowEffect(
    set: TrackingSet,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    localDensity: Density,
    checked: MutableState<Boolean>,
    onExerciseTickBoxClicked: (setIdentifier: SetIdentifier, isComplete: Boolean, trackingSetSummary: InputData) -> Unit,
    focusRequesterInTheRow: InputFocus,
    focusManager: FocusManager,
) {
    // Scroll the row into view when it lies outside the visible area
    val coordinates = TrackingCoordinatesCache.cache[set]
    // With no cached position, no scroll happens and only the toggle runs.
    if (coordinates != null) {
        val scroll = scrollState.value
        val top = coordinates.y
        val bottom = top + coordinates.height
        // END is the bottom of the visible area. With scroll 400 and visibleHeight 800, a row with
        // top 380 takes the first branch. A row at 1150 with height 80 has bottom 1230, which is
        // at least 1200, so it takes the second branch.
        val END = scroll + TrackingCoordinatesCache.visibleHeight
        // The margin is converted to pixels and truncated to whole pixels.
        val px = localDensity.run { TrackingCoordinatesCache.scrollMargin.toPx() }
        val offset = px.toInt()
        if (top <= scroll) {
            // The scroll runs in its own coroutine, so the toggle below does not wait for it.
            coroutineScope.launch {
                scrollState.trackingScrollIfKeyboardClosed(coordinates, offset)
            }
        } else if (bottom >= END) {
            coroutineScope.launch {
                scrollState.trackingScrollIfKeyboardClosedOffset(scroll, bottom, END, offset)
            }
        }
    }
    if (checked.value) {
        checked.value = false
        set.inputTypes.forEach { it.hasEdited = false }
        onExerciseTickBoxClicked(set.identifier, false, set.toSummary())
    } else {
        // Commit pending input; stop if any field is invalid
        set.inputTypes.forEach { input ->
            input.commitInput(input.displayText())
            // This return leaves the whole effect. Fields before the invalid one stay committed,
            // but the set stays unticked and no callback fires.
            if (!input.validate()) return
        }

        if (KeyboardState.isOpen) {
            // If this row holds the shared focus, focus moves down to the next field. Otherwise it
            // is cleared, so the keyboard can close.
            val hasSameTracker = FocusPairTracker.sharedFocus == focusRequesterInTheRow.currentFocus
            if (hasSameTracker) {
                focusManager.moveFocus(FocusDirection.Down)
            } else {
                focusManager.clearFocus()
            }
        }
        checked.value = true
        set.inputTypes.forEach { it.hasEdited = true }
        onExerciseTickBoxClicked(set.identifier, true, set.toSummary())
    }
}
