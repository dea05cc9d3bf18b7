/*
 * Lays out a flat list of header and exercise items as two row types in a RecyclerView whose
 * header rows stay pinned while scrolling. Callers fill items and then notify the adapter; every
 * position-based method reads that one list. Each exercise row's check state comes from
 * selectedIdChecker first, then selectionChecker. Row taps go to actions, and images are loaded
 * with Glide using the gender given at construction.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.exercisepicker.ExerciseCheckClickListener
import app.exercisepicker.ExerciseLongClickListener
import app.goal.Gender
import com.bumptech.glide.Glide
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.google.android.material.checkbox.MaterialCheckBox
import com.jay.widget.StickyHeaders

/**
 * The exercise picker's list: section headers (letters or body areas, pinned) and exercise rows
 * with a selection check box. Tapping a row's check box asks the selection checker for the new
 * state; a long press hands the exercise to the callbacks.
 */
class ExercisePickerAdapter(
    val gender: Gender?,
    var isReady: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {

    /**
     * Headers and exercises share one list, so an adapter position indexes straight into items.
     */
    sealed class Item {
        data class Header(val label: String) : Item()
        data class Exercise(val summary: CustomExerciseSummary) : Item()
    }

    /** Answers whether an exercise is selected and toggles it on a tap. */
    interface SelectionChecker {
        fun isIdSelected(id: String): Boolean

        /** Toggles the exercise and returns its new state; by default only reads it. */
        fun onExerciseClicked(id: String): Boolean = isIdSelected(id)
    }

    interface SelectedIdChecker {
        fun isSelected(uuid: String): Boolean
    }

    interface ActionsListener {
        fun toggleSelection(id: String): Boolean
        fun showItemMenu(item: CustomExerciseSummary, view: View)
        fun openExplanation(item: CustomExerciseSummary)
    }

    interface Callbacks {
        fun onLongClick(exercise: CustomExerciseSummary, view: View)
    }

    /**
     * Callers change this list directly, and the adapter does not notify itself. Each change must
     * be followed by a notify call, as updateList does with notifyDataSetChanged.
     */
    val items = ArrayList<Item>()

    @JvmField
    var selectionChecker: SelectionChecker? = null
    var selectedIdChecker: SelectedIdChecker? = null
    var actions: ActionsListener? = null
    var callbacks: Callbacks? = null

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.exercise_picker_header_label)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val checkBox: MaterialCheckBox = view.findViewById(R.id.exercise_picker_check)
        val title: TextView = view.findViewById(R.id.exercise_picker_title)
        val subtitle: TextView = view.findViewById(R.id.exercise_picker_subtitle)
        val image: ImageView = view.findViewById(R.id.exercise_picker_image)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type comes from the item at the same position, so it must stay in step with the branch
     * in onCreateViewHolder and the casts in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is Item.Header) TYPE_HEADER else TYPE_EXERCISE

    /**
     * Every header is sticky, and no exercise row is.
     */
    override fun isStickyHeader(position: Int): Boolean = items[position] is Item.Header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_exercise_picker_header, parent, false))
        } else {
            ViewHolder(inflater.inflate(R.layout.item_exercise_picker_exercise, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because the holder was created for the view type taken from this same
        // item.
        when (val item = items[position]) {
            is Item.Header -> (holder as HeaderViewHolder).label.text = item.label
            is Item.Exercise -> bindExercise(holder as ViewHolder, item.summary)
        }
    }

    private fun bindExercise(holder: ViewHolder, exercise: CustomExerciseSummary) {
        holder.title.text = exercise.name
        // Null bodyAreas give an empty subtitle. Otherwise the display strings are joined with ",
        // ", so two areas show as "A, B".
        holder.subtitle.text = exercise.bodyAreas.orEmpty().joinToString { it.displayString }
        holder.checkBox.isChecked = isSelected(exercise.uuid)
        // Listeners are set again on each bind because holders are recycled, so a reused row acts
        // on the exercise it now shows.
        holder.checkBox.setOnClickListener(ExerciseCheckClickListener(holder, this, exercise.uuid))
        holder.itemView.setOnClickListener { actions?.openExplanation(exercise) }
        holder.itemView.setOnLongClickListener(ExerciseLongClickListener(this, exercise))
        // A female gender picks the female media. Any other value, null included, picks the male
        // media. A null gender still shows no image, because the check below also requires a
        // gender.
        val media = exercise.media?.let { if (gender == Gender.Female) it.female else it.male }
        if (gender != null && media != null) {
            Glide.with(holder.image).load(media.imageUrl.toString()).into(holder.image)
        } else {
            holder.image.setImageDrawable(null)
        }
    }

    /**
     * With neither checker set, every row is unchecked. When selectedIdChecker is set,
     * selectionChecker is never asked.
     */
    private fun isSelected(uuid: String): Boolean =
        selectedIdChecker?.isSelected(uuid) ?: selectionChecker?.isIdSelected(uuid) ?: false

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EXERCISE = 1
    }
}
