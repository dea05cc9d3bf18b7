package explore.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleBinding
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import customfilter.ContentSyncer

/**
 * The toggles of one filter rail of the filter sheet. The rail hands it the group's filters through
 * onSourceUpdated; a tap reports the filter to the sheet.
 */
class GridAdapter(private val listener: FilterSelectionListener) :
    RecyclerView.Adapter<FilterBindingViewHolder>(), ContentSyncer {
    private val filters = ArrayList<ExploreFilter>()

    override fun onSourceUpdated(filters: List<ExploreFilter>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterBindingViewHolder =
        FilterBindingViewHolder(ToggleBinding.inflate(LayoutInflater.from(parent.context), parent), listener)

    override fun onBindViewHolder(holder: FilterBindingViewHolder, position: Int) {
        val filter = filters[position]
        holder.binding.toggle.apply {
            textOn = filter.name
            textOff = filter.name
            isChecked = filter.isSelected
            setOnClickListener { holder.listener.onFilterToggled(filter) }
        }
    }
}
