/*
 * Base adapter whose row types come from each item; it binds a name input row and passes every
 * text change to the share name listener. One text watcher per holder is kept in a weak map, so
 * rebinding a recycled holder removes its old watcher before adding a new one.
 */
package app.share

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class NameFieldAdapter(
        val items: java.util.ArrayList<AdapterItem>,
        private val onNameChanged: ShareNameChangeListener
) : RecyclerView.Adapter<AdapterViewHolder>() {
    private val watchers = java.util.WeakHashMap<NameViewHolder, TextWatcher>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int) = items[position].getViewType()

    fun bindItem(holder: NameViewHolder, item: NameInputItem?) {
        // Starts with the example hidden and no hint, even for an empty title; only a later text
        // change can reveal them.
        holder.exampleView.visibility = View.INVISIBLE

        holder.exampleView.text = item?.exampleText

        holder.inputLayout.hint = ""
        // With the old watcher removed and the new one not yet added, setText reports nothing, so
        // binding never calls the name listener.
        watchers.remove(holder)?.let { holder.nameInput.removeTextChangedListener(it) }
        holder.nameInput.setText(item?.title)
        holder.nameInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onNameChanged.invoke(s.toString())
                    // Empty text shows the example and the item's hint; any text hides both.
                    when (s.toString().length == 0) {
                        true -> {
                            holder.exampleView.visibility = View.VISIBLE
                            holder.inputLayout.hint = item?.hint
                        }
                        false -> {
                            holder.exampleView.visibility = View.INVISIBLE
                            holder.inputLayout.hint = ""
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }.also { watchers[holder] = it }
        )
    }
}
