/*
 * Draws a vertically draggable, wrapping picker over a list. Drags add up in one Animatable
 * offset. On release, SnapToIndexAnimation flings that offset to rest, reports the item there
 * through onValueChange and resets the offset to zero. During a drag, each whole row dragged
 * shifts the centred index through wrappedIndex, while the remainder moves the content within one
 * row. Remembered states with neverEqualPolicy carry the drag phase across compositions, and each
 * change of the centred index can fire a long-press haptic, subject to direction rules.
 */
package app.ui.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.flow.getWrappedItem
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Selected labels use the light surface color, others black.
 */
@Composable
fun drawPickerLabel(selected: Boolean, text: String, modifier: Modifier) {
    val textColor = if (selected) ThemeColors.surfaceLight else ThemeColors.black
    return Text(text, modifier= modifier, color = textColor)
}

@Composable
internal fun <T> drawNumberPicker(
    selected: Boolean,
    modifier: Modifier = Modifier,
    value: T,
    onValueChange: (T) -> Unit,
    colors: Pair<Color, Color> = Pair(ThemeColors.mutedText, ThemeColors.highlight),
    list: List<T>,
    border: TextStyle = AppTypography.smallTypography.h3,
    width: Dp = 67.dp,
    height: Dp = 67.dp,
    padding: Dp = 22.dp,
    scale: Float = 1f,
    pickerBorder: Dp = 2.dp,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // One row's height after scaling. pixelsPerNumber is this in pixels, so with the defaults one
    // row is 67dp of drag.
    val effectiveNumberSize = height * scale

    val pixelsPerNumber = with(density){effectiveNumberSize.toPx()}
    val animatedOffset = remember { Animatable(0f) }
    // The remainder keeps the offset's sign, so the content moves less than one row either way.
    // With 100 px rows, an offset of 250 gives 50 here while indexNow moves two rows.
    val dragOffset = animatedOffset.value % pixelsPerNumber
    // neverEqualPolicy makes every write count as a change, even a write of an equal value.
    val animatedOffsetSave = remember{ mutableStateOf(animatedOffset.value, neverEqualPolicy())}
    val valueRemember = remember { mutableStateOf(getWrappedItem(-1, list.indexOf(value), list), neverEqualPolicy()) }
    val previousDragOffset = remember { mutableStateOf(0f, neverEqualPolicy()) }
    val fullyTransitioned = remember { mutableStateOf(true, neverEqualPolicy())}

    val justReleased = remember { mutableStateOf(false, neverEqualPolicy())}

    // At rest with a new value from the caller, the saved offset is cleared so the index comes
    // from value alone. At rest with the same value, the last nonzero offset is kept, which keeps
    // the snapped row centred until the caller passes the new value. During a drag or fling the
    // saved offset follows the live one.
    if (animatedOffset.value == 0f) {
        if (valueRemember.value != value) {
            // Change of composition value detected similar to "onchange"
            animatedOffsetSave.value = 0f
            valueRemember.value = value
        }
    } else animatedOffsetSave.value = animatedOffset.value

    // A positive offset (dragging down) lowers the index. With 10 items, value at index 2 and 100
    // px rows, an offset of 250 gives index 0 and -350 gives index 5.
    val indexNow = list.wrappedIndex(value, animatedOffsetSave.value, pixelsPerNumber)
    // Index at the last row change, compared with indexNow after layout to detect the next one.
    val indexOfOneChanged = remember { mutableStateOf( indexNow, neverEqualPolicy())}

    // The callback is not suspending, so each delta launches a coroutine that moves the offset at
    // once.
    val draggableState = rememberDraggableState { delta ->
        scope.launch { DragOffsetAnimation(animatedOffset, delta) }
    }


    // justReleased stays true for the whole drag, until onDragStopped clears it.
    val onDragStarted: suspend CoroutineScope.(Offset) -> Unit = {
        justReleased.value = true
        fullyTransitioned.value = true
    }
    // The keys rebuild the lambda when value or list change, so the snap counts from the current
    // value.
    val onDragStopped: suspend CoroutineScope.(Float) -> Unit =
        remember(scope, animatedOffset, list, value, pixelsPerNumber, onValueChange) {
            { velocity: Float ->
                justReleased.value = false
                // The snap animation runs on the picker's own scope
                scope.launch {
                    SnapToIndexAnimation(
                        animatedOffset,
                        velocity,
                        list,
                        value,
                        pixelsPerNumber,
                        onValueChange
                    )
                }
            }
        }

    val offsetNumber = dragOffset
    val offsetNumberAbs = offsetNumber.absoluteValue
    // Fraction f of a row dragged, within (-1, 1). The values below mirror each other: i1 at f
    // equals i5 at -f, and i3 at f equals i4 at -f.
    val iTransposed = offsetNumber / pixelsPerNumber

    val loweringHeight = iTransposed * 0.5f
    val i3 = if (offsetNumber < 0) {
        0f
    } else {
        // Stays 0 until half a row is dragged down; f = 0.75 gives 0.25.
        max(loweringHeight * 2 - 0.5f, 0f)
    }
    val i4 = if (offsetNumber > 0) {
        0f
    } else {
        max((-0.5f) - loweringHeight * 2, 0f)
    }
    // f = 0.25 gives 0.625 and f = -0.25 gives 0.25. At rest it is 0.5, as is i5.
    val i1 = if (offsetNumber < 0) {
        max(loweringHeight * 2 + 0.5f, 0f)
    } else
        loweringHeight + 0.5f
    val heightOffset = (offsetNumberAbs / pixelsPerNumber)
    // Falls from 1 at rest to 0.5 at a full row in either direction; f = 0.25 gives 0.875.
    val i2 =  1f - heightOffset * 0.5f
     val i5 = if (offsetNumber > 0) {
        max(0.5f - 2* loweringHeight, 0f)
    } else
        0.5f - loweringHeight

    // This is the bar color: colors.first when selected, otherwise colors.second.
    val currentScale = if (selected) colors.first else colors.second

    Layout(
        modifier = modifier.draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            onDragStarted = onDragStarted,
            onDragStopped = onDragStopped,
        )
            .padding(vertical = padding * 1.5f + height / 3, horizontal = 0.dp)
        ,

        content = {
            Box(
                modifier = Modifier
                    .width(width)
                    .height(pickerBorder)
                    .background(currentScale, RectangleShape),
            )

            Box(
                modifier = Modifier.width(width)
                    .padding(vertical=padding)
                    .offset { IntOffset(0, dragOffset.roundToInt()) },
                contentAlignment = Alignment.Center
            ) {
                // border is the text style given to the row labels.
                ProvideTextStyle(border) {
                    CompositionLocalProvider {
                        ValueListContent(
                            selected,
                            list,
                            indexNow,
                            effectiveNumberSize,
                            i1,
                            i2,
                            i3,
                            i4,
                            i5
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .width(width)
                    .height(pickerBorder)
                    .background(currentScale, RectangleShape),
            )
        },
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Width is the width parameter in pixels, truncated. Height is the sum of both bars and
        // the content.
        layout(width.toPx().toInt(), placeables.sumOf { it.height }) {
            // Children are stacked vertically
            var y = 0
            // Children are placed in order: top bar, value rows, bottom bar.
            placeables.forEach { placeable ->
                placeable.placeRelative(0, y)
                y += placeable.height
            }
        }
    }

    val justUpdated = indexNow
    // Runs after Layout on every composition, comparing the centred index with the one from the
    // last change.
    if (indexOfOneChanged.value != justUpdated) {
        // The centred index changed since the last composition
        val differenceF = animatedOffset.value - previousDragOffset.value
        if ((-20f < differenceF && differenceF < 20f) && (previousDragOffset.value != 0f || animatedOffset.value != 0f)) {
            // A negative offset raises the index and a positive one lowers it, as in wrappedIndex.
            if ((indexOfOneChanged.value - justUpdated < 0 && animatedOffset.value < 0f)
                || (indexOfOneChanged.value - justUpdated > 0 && animatedOffset.value > 0f)
            )
                LocalHapticFeedback.current.performHapticFeedback(HapticFeedbackType.LongPress)
            else if (((indexOfOneChanged.value + 1) - (justUpdated + 1) * 1 == list.size - 1 && animatedOffset.value < 0f)
                || ((indexOfOneChanged.value + 1) - (justUpdated + 1) * 1 == -(list.size - 1) && animatedOffset.value > 0f)
            ) {
                // Reached on a wrap. With 10 items, going from 9 to 0 gives a difference of 9,
                // which is size - 1, while the offset is negative.
                LocalHapticFeedback.current.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        } else {
            // Large jumps, or both offsets being zero, fire without a direction check.
            LocalHapticFeedback.current.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        // Clearing fullyTransitioned arms the return haptic below, and previousDragOffset records
        // where this change happened.
        fullyTransitioned.value = false
        indexOfOneChanged.value = justUpdated
        previousDragOffset.value = animatedOffset.value

    } else if (justReleased.value && justUpdated == list.indexOf(value) && !fullyTransitioned.value && offsetNumberAbs < 5f) {
        // Back on the current value while still dragging

        LocalHapticFeedback.current.performHapticFeedback(HapticFeedbackType.LongPress)
        // Setting it stops the haptic from repeating until the index moves again. The 5 px limit
        // keeps it to moments when a row is nearly aligned.
        fullyTransitioned.value = true

    }
}

/**
 * Returns the item that lies a whole number of rows from firstItem, wrapped into 0 until size.
 * toInt truncates toward zero, so the index moves only after a full row.
 */
fun <T> List<T>.wrappedIndex(firstItem: T, offset: Float, pixels: Float): Int {
    var wrappedIndex = indexOf(firstItem) - (offset / pixels).toInt()
    if (abs(wrappedIndex) > this.size)
        // rem keeps the dividend's sign: with 10 items, -11 becomes -1, then 9 on the next step.
        wrappedIndex %= this.size
    if (wrappedIndex < 0)
        wrappedIndex += this.size
    if (wrappedIndex <= -1)
        wrappedIndex += this.size
    else if (wrappedIndex >= this.size)
        wrappedIndex -= this.size
    return wrappedIndex
}
