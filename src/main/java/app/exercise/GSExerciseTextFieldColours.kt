/*
 * Holds the colours for the exercise text inputs as ColourPair slots, each pair made of two
 * ThemeColors values, with defaults that a caller can override per slot through the constructor.
 * The getters in the class body return those same constructor values under the names the input
 * code reads and hold no state of their own. The typealias lets the class also be named
 * ExerciseTextFieldColors.
 */
package app.exercise

import app.colour.ColourPair
import app.ui.style.ThemeColors

/**
 * As a data class, copy() can replace one slot and keep the other defaults; the error background
 * and error border are the error input colours at 20% and 70% alpha.
 */
data class GSExerciseTextFieldColours(
    val inputColour: ColourPair = ColourPair(
        ThemeColors.surfaceLight,
        ThemeColors.azure
    ),
    val inputColourCompleted: ColourPair = ColourPair(
        ThemeColors.surfaceLight,
        ThemeColors.white
    ),
    val inputColourError: ColourPair = ColourPair(
        ThemeColors.surfaceWhite,
        ThemeColors.pewter
    ),

    val placeHolderColour: ColourPair = ColourPair(
        ThemeColors.mutedText,
        ThemeColors.lightBlue
    ),

    val backgroundColour: ColourPair = ColourPair(
        ThemeColors.divider,
        ThemeColors.paleGrey
    ),
    val backgroundColourCompleted: ColourPair = ColourPair(
        ThemeColors.secondary,
        ThemeColors.deepBlue
    ),
    val backgroundColourError: ColourPair = ColourPair(
        ThemeColors.surfaceWhite.copy(alpha = 0.2f),
        ThemeColors.pewter.copy(alpha = 0.2f),
    ),
    val borderColourFocused: ColourPair = ColourPair(
        ThemeColors.highlight,
        ThemeColors.teal
    ),
    val borderColourError: ColourPair = ColourPair(
        ThemeColors.surfaceWhite.copy(alpha = 0.7f),
        ThemeColors.pewter.copy(alpha = 0.7f)
    ),
    val inputCursorColor: ColourPair = borderColourFocused,

    val textSelectionColor: ColourPair = ColourPair(
        ThemeColors.rippleSoft.copy(alpha = 0.3f),
        ThemeColors.rippleSoft.copy(alpha = 0.3f)
    ),
) {
    // The names the set inputs read the same colours by: a locked (invalid) field takes the error
    // colours, a field's label the placeholder colour.
    val textColor: ColourPair get() = inputColour
    val completedTextColor: ColourPair get() = inputColourCompleted
    val disabledTextColor: ColourPair get() = inputColourError
    val labelColor: ColourPair get() = placeHolderColour
    val backgroundColor: ColourPair get() = backgroundColour
    val completedBackgroundColor: ColourPair get() = backgroundColourCompleted
    val disabledBackgroundColor: ColourPair get() = backgroundColourError
    val focusedBorderColor: ColourPair get() = borderColourFocused
    val disabledFocusedBorderColor: ColourPair get() = borderColourError
    /**
     * inputCursorColor defaults to whatever borderColourFocused was given, so overriding only the
     * focused border also changes the cursor unless a cursor pair is passed too.
     */
    val cursorColor: ColourPair get() = inputCursorColor
    val selectionColor: ColourPair get() = textSelectionColor
}

/** The set inputs' colours, GSExerciseTextFieldColours. */
typealias ExerciseTextFieldColors = GSExerciseTextFieldColours
