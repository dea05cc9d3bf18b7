/*
 * Holds the enabled flag and label, plus the reset button's style number, text color resource and
 * enabled flag, as chosen by buildResetButtonState.
 */
package explore.filter.domain

data class FilterButtonsState(
    val isEnabled: Boolean,
    val label: String,
    val resetButtonStyle: Int,
    val resetTextColor: Int,
    val resetButtonEnabled: Boolean

)
