/*
 * Builds and binds the rows of a list that mixes custom days with name entry fields. View type 2
 * inflates a frame container and yields a CustomDayViewHolder, and every other type gets a
 * NameViewHolder from share_name_field_view. Binding picks its path by holder class, so the item
 * at a position must match the view type its holder was built for.
 */
package app.progress.days

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FrameContainerBinding
import app.binding.HeaderBinding
import app.share.AdapterItem
import app.share.AdapterViewHolder
import app.share.NameFieldAdapter
import app.share.NameInputItem
import app.share.NameViewHolder
import app.share.ShareNameChangeListener
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.ExerciseNameHelper

class DayListAdapter(list: ArrayList<AdapterItem>, nameChangeListener: ShareNameChangeListener) :
    NameFieldAdapter(list, nameChangeListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        return when (viewType) {
            2 -> {
                val binding = FrameContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The header views are bound from the same root view as the container, so both
                // bindings point into one inflated layout.
                val header = HeaderBinding.bind(binding.root)
                CustomDayViewHolder(binding, header)
            }
            else -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.share_name_field_view, parent, false)
                NameViewHolder(root)
            }
        }
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        when {
            holder is CustomDayViewHolder -> {
                val item = items[position]
                // If the item at this position is not a CustomDayItem, the row keeps whatever text
                // it showed before.
                if (item is CustomDayItem) {
                    val day = item.day
                    val resources = holder.itemView.resources
                    holder.titleView.text = day.customName
                    holder.subtitleView.text = resources.getString(R.string.schedule_day_number_format, day.dayNumber)

                    val context = holder.itemView.context
                    // Each exercise group becomes a pair of the display name of its first step and
                    // its set count, such as a group with 3 sets giving (name, 3).
                    holder.exerciseNames.setExercises(day.exerciseGroups.map { group ->
                        val name = group.exerciseSteps[0].name
                        val exerciseName = ExerciseNameHelper.exerciseName(name, group.type, context)
                        exerciseName to group.numberOfSets
                    })
                }
            }
            holder is NameViewHolder -> {
                // The as? cast passes null to bindItem when the item is not a NameInputItem.
                bindItem(holder, items[position] as? NameInputItem)
            }
        }
    }
}
