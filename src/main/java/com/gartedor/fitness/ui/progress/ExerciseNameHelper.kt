/*
 * Builds styled SpannableStrings for exercise names in progress tables and headers. A plain
 * exercise gets the name alone. A superset, giant set or circuit gets a trailing line with the
 * uppercased type name, padded with spaces, and its icon drawn over the final space. The spans are
 * split at the original name's length: one appearance for the name and another for the suffix,
 * chosen by NameStyle. The helpers share exerciseTypeIconId, where 0 means no icon.
 */
package com.gartedor.fitness.ui.progress

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType

class ExerciseNameHelper {

    companion object {

        /**
         * Scales the type suffix to 80% of the surrounding text size in every style except Header.
         */
        private const val FONT_SCALE_SIZE = 0.8f

        /**
         * Header and WorkoutSummary uppercase the name and use title and subtitle appearances.
         * Normal only shrinks the suffix, and NormalNameHighlight also bolds the name.
         */
        enum class NameStyle {
            Header,
            Normal,
            NormalNameHighlight,
            WorkoutSummary
        }

        /**
         * Example: "Squat" as a Superset becomes "SQUAT\nSUPERSET    " if the localized type name
         * is "Superset". That string is 18 characters: the name covers 0 to 5, the suffix 5 to 18,
         * and the icon sits on 17 to 18.
         */
        fun exerciseName(
            name: String,
            type: ExerciseGroupType,
            context: Context,
            style: NameStyle = NameStyle.Header
        ): SpannableString {
            // Only Header and WorkoutSummary uppercase the name; Normal and NormalNameHighlight
            // keep it as given.
            val exerciseName = if (style == NameStyle.Header || style == NameStyle.WorkoutSummary) name.uppercase() else name
            // The trailing spaces leave room for the icon, whose ImageSpan replaces the last space
            // and renders in its place.
            val spannableName = if (type == ExerciseGroupType.Exercise) {
                SpannableString(exerciseName)
            } else {
                SpannableString(
                    exerciseName + "\n" +
                        type.localizedName.uppercase() + "    "
                )
            }
            // For a plain exercise the id is 0 and no icon is added; without this check the span
            // would cover the last letter of the name.
            val drawableId = exerciseTypeIconId(type)
            if (drawableId != 0) {
                val drawable = context.getDrawable(drawableId)
                drawable?.let {
                    val width = it.intrinsicWidth
                    val height = it.intrinsicHeight
                    // The bounds must be set because an ImageSpan built from a Drawable draws it
                    // at its current bounds; here it is drawn at its intrinsic size.
                    it.bounds = Rect(0, 0, width, height)
                    // The icon is tinted with the warning colour in the workout summary, to match
                    // that style's coloured suffix, and with the primary colour elsewhere.
                    if (style == NameStyle.WorkoutSummary) {
                        it.setTint(context.getColor(R.color.uikit_warning_60))
                    } else {
                        it.setTint(context.getColor(R.color.uikit_primary_80))
                    }
                    spannableName.setSpan(
                        ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                        spannableName.length - 1,
                        spannableName.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // A single size span is created here and set on only one range in whichever branch
            // uses it.
            val relativeSizeSpan = RelativeSizeSpan(FONT_SCALE_SIZE)
            when (style) {
                // Header keeps the suffix at full size and relies on the subtitle appearance
                // alone.
                NameStyle.Header -> {
                    spannableName.setSpan(
                        TextAppearanceSpan(context, R.style.Profile_Progress_Title),
                        0,
                        name.length,
                        0
                    )
                    spannableName.setSpan(
                        TextAppearanceSpan(context, R.style.Profile_Progress_Subtitle),
                        name.length,
                        spannableName.length,
                        0
                    )
                }
                // A plain exercise has no suffix, so Normal leaves the text unstyled.
                NameStyle.Normal -> if (type != ExerciseGroupType.Exercise) {
                    spannableName.setSpan(relativeSizeSpan, name.length, spannableName.length, 0)
                }
                NameStyle.NormalNameHighlight -> {
                    spannableName.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, 0)
                    if (type != ExerciseGroupType.Exercise) {
                        spannableName.setSpan(relativeSizeSpan, name.length, spannableName.length, 0)
                    }
                }
                // For a plain exercise the suffix ranges start and end at name.length, so the four
                // suffix spans cover nothing.
                NameStyle.WorkoutSummary -> {
                    spannableName.setSpan(
                        TextAppearanceSpan(context, R.style.Profile_Progress_Title),
                        0,
                        name.length,
                        0
                    )
                    spannableName.setSpan(
                        TextAppearanceSpan(context, R.style.Profile_Progress_Subtitle_Status),
                        name.length,
                        spannableName.length,
                        0
                    )
                    spannableName.setSpan(
                        StyleSpan(Typeface.BOLD),
                        name.length,
                        spannableName.length,
                        0
                    )
                    spannableName.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.uikit_warning_60)),
                        name.length,
                        spannableName.length,
                        0
                    )
                    spannableName.setSpan(
                        relativeSizeSpan,
                        name.length,
                        spannableName.length,
                        0
                    )
                }
            }
            return spannableName
        }

        /**
         * Keeps the name's case and uses no line break or text styling; a group type only adds two
         * spaces, and an icon replaces the last one.
         */
        fun exerciseShortName(
            name: String,
            type: ExerciseGroupType,
            context: Context
        ): SpannableString {
            val spannableName = if (type == ExerciseGroupType.Exercise) {
                SpannableString(name)
            } else {
                SpannableString(name + "  ")
            }
            val drawableId = exerciseTypeIconId(type)
            // This ImageSpan loads the drawable itself, with no tint, unlike exerciseName.
            if (drawableId != 0) {
                spannableName.setSpan(
                    ImageSpan(context, drawableId, ImageSpan.ALIGN_BASELINE),
                    spannableName.length - 1,
                    spannableName.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableName
        }

        /**
         * The when is exhaustive over the group types, and 0 is the "no icon" value that every
         * caller checks.
         */
        internal fun exerciseTypeIconId(type: ExerciseGroupType): Int {
            return when (type) {
                ExerciseGroupType.Exercise -> 0
                ExerciseGroupType.Superset -> R.drawable.ic_superset
                ExerciseGroupType.Giantset -> R.drawable.ic_giantset
                ExerciseGroupType.Circuit -> R.drawable.ic_circuit
            }
        }

        /**
         * Returns an empty string for a plain exercise. Otherwise it returns the localized type
         * name, not uppercased, followed by three spaces, with the icon over the last one.
         */
        fun exerciseTypeName(type: ExerciseGroupType, context: Context): SpannableString {
            if (type == ExerciseGroupType.Exercise) {
                return SpannableString("")
            }
            val spannableName = SpannableString(type.localizedName + "   ")
            val drawableId = exerciseTypeIconId(type)
            if (drawableId != 0) {
                spannableName.setSpan(
                    ImageSpan(context, drawableId, ImageSpan.ALIGN_BASELINE),
                    spannableName.length - 1,
                    spannableName.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableName
        }

        /**
         * Follow-along rows always take the two-line form: the uppercased name, then a round
         * count.
         */
        fun followAlongExerciseName(
            name: String,
            round: Int,
            context: Context
        ): SpannableString {
            val exerciseName = name.uppercase()
            // round is passed both as the plural quantity and as the format argument, so the label
            // picks the right plural form and shows the number.
            val spannableName =
                SpannableString(exerciseName + "\n" + context.resources.getQuantityString(R.plurals.profile_progress_details_follow_along_round_label, round, round))
            // The title appearance covers the name, and everything from the line break on takes
            // the subtitle appearance.
            spannableName.setSpan(
                TextAppearanceSpan(context, R.style.Profile_Progress_Title),
                0,
                name.length,
                0
            )
            spannableName.setSpan(
                TextAppearanceSpan(context, R.style.Profile_Progress_Subtitle),
                name.length,
                spannableName.length,
                0
            )
            return spannableName
        }
    }
}
