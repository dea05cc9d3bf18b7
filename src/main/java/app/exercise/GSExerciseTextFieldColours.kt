package app.exercise

import app.colour.ColourPair
import q0.S_2
import app.ui.style.ThemeColors

/**
 * inputCursorColor defaults to whatever borderColourFocused holds, including a value the caller
 * passes, because defaults are evaluated in parameter order. Error, border-error and selection
 * colours pass theme colours through S_2.b with 0.2, 0.7 and 0.3.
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
        S_2.b(ThemeColors.surfaceWhite, 0.2f),
        S_2.b(ThemeColors.pewter, 0.2f),
    ),
    val borderColourFocused: ColourPair = ColourPair(
        ThemeColors.highlight,
        ThemeColors.teal
    ),
    val borderColourError: ColourPair = ColourPair(
        S_2.b(ThemeColors.surfaceWhite, 0.7f),
        S_2.b(ThemeColors.pewter, 0.7f)
    ),
    val inputCursorColor: ColourPair = borderColourFocused,

    val textSelectionColor: ColourPair = ColourPair(
        S_2.b(ThemeColors.rippleSoft, 0.3f),
        S_2.b(ThemeColors.rippleSoft, 0.3f)
    ),
)
