package app.ui.custom

import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderTextInputBinding

/**
 * The title row of the plan editor's day list. The text field is read-only; a tap runs [bind]'s
 * action, which opens the title editor.
 */
class HeaderViewHolder(val binding: HeaderTextInputBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, onClick: () -> Unit) {
        binding.inputField.setText(title)
        binding.inputField.setOnClickListener { onClick() }
        binding.root.setOnClickListener { onClick() }
    }
}
