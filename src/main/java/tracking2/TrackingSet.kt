package tracking2

import tracking2.InputField.DecimalInputField
import tracking2.InputField.ShortNumberField
import tracking2.InputField.TimeInputField

/**
 * Represents a single set in the workout tracking UI.
 *
 * @property identifier Identifier of the set.
 * @property inputTypes List of input fields for this set.
 * @property isComplete Whether the set is complete.
 * @property topLift Optional top lift label for this set.
 */
data class TrackingSet(
    val identifier: SetIdentifier,
    val inputTypes: List<InputField>,
    val isComplete: Boolean,
    val topLift: String?
) {
    fun toSummary() = InputData(
        weight = inputTypes.filterIsInstance<DecimalInputField>()
            .firstOrNull()
            ?.displayText()
            ?.replace(',', '.')
            ?.toDoubleOrNull(),
        reps = inputTypes.filterIsInstance<ShortNumberField>()
            .firstOrNull()
            ?.displayText()
            ?.toIntOrNull(),
        time = inputTypes.filterIsInstance<TimeInputField>()
            .firstOrNull()
            ?.displayText()
            ?.toLongOrNull()
    )
}
