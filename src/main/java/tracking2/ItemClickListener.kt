package tracking2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** What a set's input field does with the user's typing. */
interface ItemClickListener {
    fun getState(): MutableState<TextFieldValue>

    /** Takes the text as typed, keeping only what the field accepts. */
    fun applyInput(input: String)

    /** Normalises and stores the text when editing ends. */
    fun commitInput(txtIn: String)

    fun validate(): Boolean

    fun isValid(): Boolean
}
