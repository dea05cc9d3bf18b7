/*
 * Holds the title, subtitle and exercise list views of one custom day row; DayListAdapter builds
 * it for view type 2 and fills it in onBindViewHolder.
 */
package app.progress.days

import android.widget.TextView
import app.binding.FrameContainerBinding
import app.binding.HeaderBinding
import app.share.AdapterViewHolder
import com.gartedor.fitness.ui.progress.ExerciseNameListBuilder

class CustomDayViewHolder(binding: FrameContainerBinding, childBinding: HeaderBinding) : AdapterViewHolder(binding.root) {
    val titleView: TextView = childBinding.itemTitle
    val subtitleView: TextView = childBinding.itemSubtitle
    val exerciseNames = ExerciseNameListBuilder(binding.itemExercisesContainer)
}
