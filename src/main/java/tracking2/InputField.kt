/*
 * Holds the editable text of one value in a set row, as one of three kinds: a count of up to four
 * digits, a time, or a decimal. Each keystroke goes to applyInput, which filters or formats it
 * into the field's TextFieldValue; commitInput normalises the text when editing ends; validate
 * stores the result of isValid in validState, which isEditable exposes to the row. displayText
 * gives the value to read back, falling back from the typed text to the hint and then to
 * cascadedText. The decimal field also writes each accepted keystroke to TrainWorkoutCache under
 * its set identifier.
 */
package tracking2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.workout.session2.InputFormatter
import cache.TrainWorkoutCache
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Base sealed class representing an input field in the workout tracking UI.
 * Each subtype manages its own state, including text input, validation, and display logic.
 *
 * @property hintText The hint or placeholder text for the input field.
 * @property cascadedText Text shown when both the input and the hint are empty.
 */
sealed class InputField(
    val hintText: String,
    val cascadedText: MutableState<String> = mutableStateOf("")
) : ItemClickListener {
    /**
     * While false, a decimal field with no hint copies its value into cascadedText on each change.
     */
    var hasEdited = false
    /**
     * Starts true; subtypes overwrite it with isValid(), and the row reads it through isEditable.
     */
    val validState = mutableStateOf(true)
    var pendingText = ""

    /** The field's text as the set row edits it (getState()). */
    val fieldText: MutableState<TextFieldValue> get() = getState()

    /** Whether the field's value is valid; the row shows an invalid one as locked. */
    val isEditable: MutableState<Boolean> get() = validState

    /** What the field shows while empty, before the cascaded text: the hint. */
    val initialValue: String get() = hintText

    /** Normalises and stores [text] when editing ends (commitInput). */
    fun setText(text: String) = commitInput(text)

    /**
     * Empty text falls back to the hint, and an empty hint to cascadedText: text "", hint "",
     * cascaded "20" gives "20".
     */
    open fun displayText(): String {
        return getState().value.text.ifEmpty {
            hintText.ifEmpty { cascadedText.value }
        }
    }

    /**
     * Input field for short numeric values of up to four digits.
     */
    class ShortNumberField(
        private val inputState: MutableState<TextFieldValue>,
        hintText: String
    ) : InputField(hintText) {
        /**
         * matches needs the whole string to fit, so "1234" and "" pass while "12345" and "1a"
         * fail.
         */
        private val digitsPattern = Regex(pattern = "^[0-9]{0,4}")

        override fun getState(): MutableState<TextFieldValue> = inputState

        /**
         * Rejected input leaves the state untouched; accepted input moves the cursor to the end.
         */
        override fun applyInput(input: String) {
            if (input.isEmpty() || digitsPattern.matches(input)) {
                inputState.value =
                    inputState.value.copy(text = input, selection = TextRange(input.length))
            }
        }

        override fun commitInput(txtIn: String) {
            if (txtIn.isNotBlank()) {
                // A single character only loses spaces, so a lone "0" is kept.
                val trimChars = if (txtIn.length == 1) arrayOf(' ') else arrayOf(' ', '0')
                // "0050 " becomes "50", while "000" trims to "" and falls back to "0".
                val trimmed = txtIn.trimStart(*trimChars.toCharArray()).trimEnd().ifEmpty { "0" }
                inputState.value = TextFieldValue(trimmed)
                validate()
            } else {
                // Blank input clears the text without revalidating, so validState keeps its last
                // value.
                inputState.value = TextFieldValue("")
            }
        }

        override fun validate(): Boolean {
            validState.value = isValid()
            return validState.value
        }

        override fun isValid(): Boolean {
            // An empty count is always valid.
            return if (inputState.value.text.isEmpty()) {
                true
            } else {
                digitsPattern.matches(inputState.value.text)
            }
        }
    }

    /**
     * Input field for time values (formatted as hh:mm:ss).
     */
    class TimeInputField(
        private val inputState: MutableState<TextFieldValue>,
        hintText: String
    ) : InputField(hintText) {
        private val formatter = InputFormatter()
        /**
         * Used as the longest raw input applyInput accepts, in characters.
         */
        private val maxHours = 7
        /**
         * Checked after colons are removed, so it requires the rest to be digits only.
         */
        private val colonSeparatedNumbers = Regex(pattern = "^[0-9]+$")

        override fun getState(): MutableState<TextFieldValue> = inputState

        override fun applyInput(input: String) {
            // Input of eight or more characters is dropped, keeping the previous text.
            if (input.length <= maxHours) {
                validState.value = true
                val timeFormatted = formatter.formatTime(input)
                inputState.value = inputState.value.copy(
                    text = timeFormatted,
                    selection = TextRange(timeFormatted.length)
                )
                validate()
            }
        }

        override fun commitInput(txtIn: String) {
            val input = txtIn.replace(":", "")
            // Only text made of digits and colons is normalised; anything else leaves the state as
            // it was.
            if (colonSeparatedNumbers.matches(input)) {
                // Parts are read from the end: seconds, then minutes, then hours.
                val parts = txtIn.split(":").reversed()
                // A missing or unreadable part counts as 0, so "45" is 45 seconds.
                val second = parts.getOrNull(0)?.toIntOrNull() ?: 0
                val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
                val hour = parts.getOrNull(2)?.toIntOrNull() ?: 0

                // Overflow carries upward: "0:90" gives 1 minute 30 seconds, and "75:00" gives 1
                // hour 15 minutes.
                var seconds = second
                var minutes = minute + (second / 60)
                seconds %= 60
                var hours = (minutes / 60) + hour
                minutes %= 60

                val leadingZeros = Regex("^0+")
                // The rebuilt value goes through the same formatter.formatTime that applyInput
                // uses for typed text.
                val timeString = formatter.formatTime(
                    leadingZeros.replace(hours.toString(), "")
                        .plus(if (hours > 0) ":" else "")
                        .plus(
                            if (hours > 0) "".format(minutes)
                            else leadingZeros.replace(minutes.toString(), "")
                        )
                        .plus(if (hours <= 0 && minutes <= 0) "" else "")
                        .plus(
                            if (hours <= 0 && minutes <= 0) leadingZeros.replace(seconds.toString(), "")
                            else "".format(seconds)
                        )
                )

                // An empty result leaves the previous text in place.
                if (timeString.isNotEmpty()) {
                    inputState.value = inputState.value.copy(
                        text = timeString,
                        selection = TextRange(timeString.length)
                    )
                    validState.value = true
                }
            }
        }

        override fun validate(): Boolean {
            validState.value = isValid()
            return validState.value
        }

        /**
         * Returns total seconds as text: "1:02:03" gives "3723" and "2:05" gives "125".
         */
        override fun displayText(): String {
            // Empty text falls back to the hint, but not to cascadedText.
            val currentTime =
                inputState.value.text.ifEmpty { hintText }.split(":")

            return when (currentTime.size) {
                3 -> (currentTime[0].toLongOrNull() ?: 0L)
                    .times(3600L)
                    .plus((currentTime[1].toLongOrNull() ?: 0L).times(60L))
                    .plus(currentTime[2].toLongOrNull() ?: 0L)
                    .toString()

                2 -> (currentTime[0].toLongOrNull() ?: 0L)
                    .times(60L)
                    .plus(currentTime[1].toLongOrNull() ?: 0L)
                    .toString()

                1 -> currentTime[0].toLongOrNull().toString()
                else -> ""
            }
        }

        override fun isValid(): Boolean {
            return if (inputState.value.text.isEmpty()) {
                // With no text, the hint itself must be a valid time.
                colonSeparatedNumbers.matches(hintText.replace(":", ""))
            } else {
                colonSeparatedNumbers.matches(inputState.value.text.replace(":", ""))
            }
        }
    }

    /**
     * Input field for decimal values.
     */
    class DecimalInputField(
        cascadedValue: MutableState<String>,
        hintText: String,
        private val inputState: MutableState<TextFieldValue>,
        private val setIdentifier: SetIdentifier
    ) : InputField(hintText, cascadedText = cascadedValue) {
        private val formatter = InputFormatter()
        private val decimalSeparator = formatter.decimalSeparator()
        /**
         * Digits with an optional separator followed by more digits: "12.5" passes with '.', but
         * "12." and ".5" fail.
         */
        private val numberPattern = Regex(pattern = "^[0-9]+([$decimalSeparator][0-9]+)?$")
        private val maxLength = 7

        override fun getState(): MutableState<TextFieldValue> = inputState

        override fun applyInput(input: String) {
            val regex = Regex("")

            // Seven characters are allowed with a separator and six without, so "1234.56" passes
            // and "1234567" is dropped.
            if ((input.contains(decimalSeparator) && input.length <= maxLength) ||
                (!input.contains(decimalSeparator) && input.length <= maxLength - 1)
            ) {
                val trimmed = input.replace(regex, "")
                val separator = formatter.decimalSeparator()
                // Either separator the user types becomes the formatter's: with ',' set, "2.5"
                // becomes "2,5".
                val formatted = if (separator == '.') {
                    trimmed.replace(',', separator)
                } else {
                    trimmed.replace('.', separator)
                }

                validState.value = true
                inputState.value =
                    inputState.value.copy(text = formatted, selection = TextRange(formatted.length))
                // Empty input skips validation, leaving validState true.
                if (input.isNotEmpty()) {
                    validate()
                }
                if (hintText.isEmpty() && !hasEdited) cascadedText.value = formatted
                // Every accepted value is cached, including an empty one.
                TrainWorkoutCache.cache[setIdentifier] = formatted
            }
        }

        override fun commitInput(txtIn: String) {
            if (txtIn.trim().isEmpty()) {
                validState.value = true
                inputState.value = TextFieldValue("")
            } else {
                try {
                    // The separator is mapped to '.' for parsing and extra decimals are floored:
                    // "12,345" with ',' gives 12.34.
                    val number = txtIn.trim().replace(decimalSeparator, '.').toBigDecimal().setScale(2, RoundingMode.FLOOR)
                    // Zero gets its own case so it prints as "0"; other values drop trailing
                    // zeros, so 2.50 becomes "2.5" before the separator is restored.
                    val stripped =
                        if (number.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else number.stripTrailingZeros()
                    val formatted = stripped.toPlainString().replace('.', decimalSeparator)
                    validState.value = true
                    if (hintText.isEmpty() && !hasEdited) cascadedText.value = formatted
                    inputState.value =
                        TextFieldValue(formatted, selection = TextRange(formatted.length))
                } catch (e: Exception) {
                    // Unparsable text such as "abc" marks the field invalid and keeps the typed
                    // text.
                    validState.value = false
                    e.printStackTrace()
                }
            }
        }

        override fun validate(): Boolean {
            // An empty field with a hint counts as valid without changing validState.
            return if (inputState.value.text.isEmpty() && hintText.isNotEmpty()) {
                true
            } else {
                validState.value = isValid()
                validState.value
            }
        }

        override fun isValid(): Boolean {
            // An empty field with no hint has no value at all and is invalid.
            return if (inputState.value.text.isEmpty() && hintText.isEmpty()) {
                false
            } else {
                val number = inputState.value.text
                numberPattern.matches(number)
            }
        }
    }
}
