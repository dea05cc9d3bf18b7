package custom

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextInputBinding2 as TextInputBinding

/**
 * A list row with one text field. [bind] shows a text and reports every later edit of it.
 */
class TextInputViewHolder(val binding: TextInputBinding) : RecyclerView.ViewHolder(binding.root) {

    private var watcher: TextWatcher? = null

    /**
     * The text is set before the watcher is attached, so [onTextChanged] hears only the user's
     * edits; a rebind drops the previous row's watcher.
     */
    fun bind(text: String, onTextChanged: (String) -> Unit) {
        watcher?.let { binding.inputField.removeTextChangedListener(it) }
        binding.inputField.setText(text)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTextChanged(s.toString())
            }
        }.also { binding.inputField.addTextChangedListener(it) }
    }
}
