/*
 * Turns dates, workout durations and value-unit pairs into display text for the progress screens.
 * Some results are plain strings and some are spans that shrink part of the text. The only state
 * is the lazily built date formatter, which keeps the locale that is current when it is first
 * built. Duration inputs in seconds are cut to Int before any arithmetic. Localized wording comes
 * from plural resources, so callers pass a Context or Resources.
 */
package com.gartedor.fitness.ui.progress

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import com.gartedor.fitness.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal object WorkoutSummaryFormatter {

    /**
     * Built on the first call to date() that falls outside the relative window, then reused for
     * every later call.
     */
    private val dateFormatter: DateFormat by lazy { createDateFormatter() }

    fun date(date: Date, context: Context, allowRelative: Boolean = true): CharSequence =
        when {
            // relative until a week old, otherwise formatted
            allowRelative && Date().time - date.time < DateUtils.WEEK_IN_MILLIS -> {
                DateUtils.getRelativeDateTimeString(
                    context,
                    date.time,
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.WEEK_IN_MILLIS,
                    DateUtils.FORMAT_SHOW_DATE
                )
            }
            else -> dateFormatter.format(date)
        }

    fun duration(durationInSeconds: Long, resources: Resources): String {
        val seconds = durationInSeconds.toInt()
        // round to nearest minute
        val hours = (seconds + 29) / 3600
        val minutes = (seconds + 29) / 60 % 60
        val remainingSeconds = seconds % 60

        // Don't show seconds or hours if there is nothing to show with them.
        return when {
            // Only totals under 31 s reach this branch, and their seconds are shown unrounded, so
            // 20 s gives 20 seconds.
            hours == 0 && minutes == 0 -> {
                resources.getQuantityString(R.plurals.summary_length_seconds, remainingSeconds, remainingSeconds)
            }
            else -> {
                val minuteString = resources.getQuantityString(R.plurals.summary_length_minutes, minutes, minutes)
                if (hours != 0) {
                    // The minute text is passed as an extra format argument. For example, 3700 s
                    // gives 1 hour together with "2 minutes".
                    resources.getQuantityString(R.plurals.summary_length_hours, hours, hours, minuteString)
                } else {
                    minuteString
                }
            }
        }
    }

    fun durationInMinutesStyled(durationInSeconds: Long, resources: Resources): SpannableString {
        val seconds = durationInSeconds.toInt()
        // This truncates instead of rounding like duration(), so 119 s gives 1 minute.
        val minutes = seconds / 60
        val string = resources.getQuantityString(R.plurals.summary_length_minutes, minutes, minutes)

        return SpannableString(string).also {
            // When the number leads the text, the span covers everything after it. Otherwise it
            // covers the text before it. For example, "45 min" gets a span from index 2 to the
            // end.
            val minutesPosition = string.indexOf(minutes.toString())
            val start = if ( minutesPosition == 0) minutesPosition + minutes.toString().length else 0
            val end = if (minutesPosition == 0) string.length else minutesPosition
            if (minutesPosition >= 0) it.setSpan(RelativeSizeSpan(0.75f), start, end, 0)
        }
    }

    fun durationShort(durationInSeconds: Long) = durationInSeconds.toInt().let {
        // The % 60 drops whole hours, so 3725 s shows "2m 5s".
        val minute = it / 60 % 60
        val second = it % 60
        when {
            // A total of 0 gives "0s".
            minute == 0 -> "${second}s"
            second == 0 -> "${minute}m"
            else -> "${minute}m ${second}s"
        }
    }
    /** Used for workout summary screen. Only seconds and minutes should be shown.
     **/
    fun durationShortForWorkoutSummary(durationInSeconds: Long) = durationInSeconds.toInt().let {
        // Minutes are not wrapped here, so 3725 s gives "62m 5s".
        val minute = it / 60
        val second = it % 60
        when {
            minute == 0 -> "${second}s"
            second == 0 -> "${minute}m"
            else -> "${minute}m ${second}s"
        }
    }

    fun timer(durationInSeconds: Long, includeHours: Boolean = true): String = durationInSeconds.toInt().let {
        // Hours are not wrapped. Without hours the minutes still wrap at 60, so 3725 s shows
        // 02:05.
        val hours = it / 3600
        val minutes = it / 60 % 60
        val seconds = it % 60

        if (includeHours)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else
            String.format("%02d:%02d", minutes, seconds)
    }

    fun valueUnitStyled(value: String, unit: String): Spannable {
        // Only the unit is shrunk to 75 %. The value and the space keep their normal size.
        return SpannableStringBuilder(value)
            .append(" ")
            .append(unit, RelativeSizeSpan(0.75f), 0)
    }
}

/**
 * Uses a long date style with a short time style, in the default locale at call time.
 */
internal fun createDateFormatter(): DateFormat = DateFormat.getDateTimeInstance(
    DateFormat.LONG,
    DateFormat.SHORT,
    Locale.getDefault()
)
