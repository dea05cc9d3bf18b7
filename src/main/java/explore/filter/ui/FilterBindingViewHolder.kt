/*
 * Pairs a toggle binding with the listener that its taps are reported to.
 */
package explore.filter.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleBinding

class FilterBindingViewHolder(
    val binding: ToggleBinding,
    val listener: FilterSelectionListener
) : RecyclerView.ViewHolder(binding.root)
