/*
 * Draws one numeric set input as a centred text field laid over a fallback label, and colours it
 * by whether it is active, locked, checked and focused. Typing only updates trainInput.fieldText.
 * FocusChangeListener, given the local hasFocus flag, selects the text and scrolls to the set when
 * the field gains focus, and commits the value through onValueCommitted when focus leaves. The
 * Done key triggers that commit by clearing focus. Each colour is remembered per combination of
 * its inputs, and a custom measure policy fixes the height and centres both children.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.style.AppShapes
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.text.EmptyTextToolbar
import app.workout.session2.InputFocus
import tracking2.InputField
import tracking2.TrackingSet

/**
 * isCompleteState only drives colours and the label here. The flag that FocusChangeListener sets
 * and clears is the local hasFocus, not this one.
 */
@Composable
fun ExerciseTextField(
    isActive: Boolean,
    modifier: Modifier = Modifier,
    isCompleteState: MutableState<Boolean>,
    colors: ExerciseTextFieldColors = ExerciseTextFieldColors(),
    borderWidth: Dp = 2.dp,
    shape: Shape = AppShapes.shapes.textField,
    trainInput: InputField,
    onValueCommitted: () -> Unit,
    inputFocus: InputFocus,
    isFocused: Boolean,
    trainSet: TrackingSet,
    scrollState: ScrollState
) {
    // This scope ends when the field leaves composition, which cancels any scroll or select
    // coroutine the listener still has pending.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val localDensity = LocalDensity.current
    val fieldText = trainInput.fieldText
    // True while the field holds focus; cleared when the value is committed on focus loss.
    val hasFocus = remember { mutableStateOf(false) }
    val isComplete = isCompleteState.value
    val isEditable = trainInput.isEditable.value
    // Locked wins over checked: a field that is not editable takes the disabled colours even when
    // checked. For example, locked, checked and active gives disabledTextColor.active.
    val textColor = remember(isComplete, isEditable, isActive) {
        val isLocked = !trainInput.isEditable.value
        mutableStateOf(
            when {
                isLocked && isActive -> colors.disabledTextColor.active
                isLocked && !isActive -> colors.disabledTextColor.inactive
                isComplete && isActive -> colors.completedTextColor.active
                isComplete && !isActive -> colors.completedTextColor.inactive
                !isComplete && isActive -> colors.textColor.active
                !isComplete && !isActive -> colors.textColor.inactive
                else -> colors.textColor.inactive
            }
        )
    }
    // Uses the same precedence as the text colour, so locked, unchecked and inactive gives
    // disabledBackgroundColor.inactive.
    val backgroundColor = remember(trainInput.isEditable.value, isComplete, isActive) {
        val isLocked = !trainInput.isEditable.value
        mutableStateOf(
            when {
                isLocked && isActive -> colors.disabledBackgroundColor.active
                isLocked && !isActive -> colors.disabledBackgroundColor.inactive
                isComplete && isActive -> colors.completedBackgroundColor.active
                isComplete && !isActive -> colors.completedBackgroundColor.inactive
                !isComplete && isActive -> colors.backgroundColor.active
                !isComplete && !isActive -> colors.backgroundColor.inactive
                else -> ThemeColors.titlePrimary
            }
        )
    }
    // A border shows only while hasFocus is true and is transparent otherwise. A focused locked
    // field takes the disabled focused colour first. Keying on fieldText.value also recomputes the
    // colour on every edit.
    val borderColor = remember(fieldText.value, hasFocus.value, isActive, trainInput.isEditable.value) {
        val focused = hasFocus.value
        val isLocked = !trainInput.isEditable.value
        mutableStateOf(
            when {
                focused && isLocked && isActive -> colors.disabledFocusedBorderColor.active
                focused && isLocked && !isActive -> colors.disabledFocusedBorderColor.inactive
                focused && isActive -> colors.focusedBorderColor.active
                focused && !isActive -> colors.focusedBorderColor.inactive
                else -> Color.Transparent
            }
        )
    }
    // The transparent handle colour leaves the handles invisible, while the selected range still
    // gets the active or inactive background.
    val selectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = if (isActive) colors.selectionColor.active else colors.selectionColor.inactive
    )
    // The layout always takes the full maximum width and exactly Dimens.inputFieldHeight dp,
    // converted to pixels with the current density. Children are measured with zero minimums and
    // then centred. With maxWidth 300 px, a child 100 px wide is placed at x = 100.
    val measurePolicy = remember(fieldText, trainInput, localDensity) {
        MeasurePolicy { measurables, constraints ->
            val height = Dimens.inputFieldHeight.dp.toPx().toInt()
            val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val placeables = measurables.map { it.measure(childConstraints) }
            layout(constraints.maxWidth, height) {
                placeables.forEach { placeable ->
                    placeable.placeRelative(
                        x = (constraints.maxWidth - placeable.width) / 2,
                        y = (height - placeable.height) / 2
                    )
                }
            }
        }
    }
    // The Text is placed before the BasicTextField, so it draws beneath it in the same centred
    // box.
    Layout(
        content = {
            // Falls back to the trimmed initial value, then to the hint, when the field is empty.
            var text = fieldText.value.text
            if (text.isEmpty()) {
                text = trainInput.initialValue.trim()
                // For example, an empty field whose initial value is only spaces shows
                // cascadedText.
                if (text.isEmpty()) {
                    text = trainInput.cascadedText.value
                }
            }
            Text(
                text = text,
                modifier = Modifier.fillMaxSize(),
                color = if (!isComplete) {
                    // Until the input is checked the label uses the label colour; once checked it
                    // takes the field's text colour.
                    if (isActive) colors.labelColor.active else colors.labelColor.inactive
                } else {
                    textColor.value
                },
                textAlign = TextAlign.Center,
                style = AppTypography.typography.body1.copy(fontFamily = AppTypography.fontFamily)
            )
            CompositionLocalProvider(
                LocalTextToolbar provides EmptyTextToolbar,
                LocalTextSelectionColors provides selectionColors
            ) {
                // When isFocused is true the field is bound to FocusRequester.Default instead of
                // inputFocus.focusRequester, so requests made through that requester do not reach
                // it. hasFocus is handed to the listener as its commit flag.
                BasicTextField(
                    value = fieldText.value,
                    onValueChange = { trainInput.fieldText.value = it },
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(if (isFocused) FocusRequester.Default else inputFocus.focusRequester)
                        .onFocusEvent { inputFocus.onFocusEvent(it) }
                        .onFocusChanged(
                            FocusChangeListener(
                                inputFocus,
                                coroutineScope,
                                trainInput,
                                onValueCommitted,
                                trainSet,
                                scrollState,
                                localDensity,
                                hasFocus,
                            )
                        ),
                    textStyle = AppTypography.typography.body1.copy(
                        color = textColor.value,
                        fontFamily = AppTypography.fontFamily,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    cursorBrush = SolidColor(if (isActive) colors.cursorColor.active else colors.cursorColor.inactive),
                )
            }
        },
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(backgroundColor.value)
            .border(borderWidth, borderColor.value, shape),
        measurePolicy = measurePolicy
    )
}

/** One input of a set row: [ExerciseTextField] for [state], committing through [onCommit]. */
@Composable
fun exerciseTextField(
    enabled: Boolean,
    isChecked: MutableState<Boolean>,
    state: InputField,
    onCommit: () -> Unit,
    focusState: InputFocus,
    isFirstEntry: Boolean,
    set: TrackingSet,
    scrollState: ScrollState,
) = ExerciseTextField(
    isActive = enabled,
    isCompleteState = isChecked,
    trainInput = state,
    onValueCommitted = onCommit,
    inputFocus = focusState,
    isFocused = isFirstEntry,
    trainSet = set,
    scrollState = scrollState,
)
