/*
 * RecyclerView adapter that shows one header row with an editable title, followed by one card per
 * custom day. Each card shows the day's name, a numbered subtitle and its exercise names with set
 * counts. Turning drag mode on or off re-binds every row with a "collapse" payload, and day cards
 * hide their exercise list while a drag is active. Taps and long presses are handed to listener
 * objects built with this adapter and the day id or holder. A header tap goes to `listener`'s
 * `openEditTitleDialog`.
 */
package com.gartedor.fitness.ui.custom.edit.plan

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterDayListItemBinding
import app.binding.DayItemTitleBinding
import app.binding.HeaderTextInputBinding
import app.customplan2.DayListAdapter as BaseDayListAdapter
import app.ui.collapse.DragStateAware
import app.ui.collapse.CollapsingAdapter as DraggableAdapter
import app.ui.custom.HeaderViewHolder
import app.ui.custom.PlanItemActionListener
import app.ui.custom.PlanItemLongClickListener
import app.ui.custom.PlanItemSelectListener
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import com.gartedor.fitness.ui.progress.ExerciseNameListBuilder

class DayListAdapter() : BaseDayListAdapter<RecyclerView.ViewHolder>(), DraggableAdapter {

    /**
     * May be null, in which case tapping the header does nothing.
     */
    @JvmField var listener: DayActionListener? = null

    /** The day last picked in the list. */
    var selectedDay: String? = null

    /**
     * Changed only through setDragging and read by isDragging.
     */
    private var dragging = false

    /**
     * Passed to the header by value at bind time, so a new title appears only after the header row
     * is re-bound.
     */
    var headerTitle: String = ""

    init {
        // One header row sits before the days, so the day at adapter position p is items[p - 1] in
        // onBindViewHolder.
        headerCount = 1
    }

    override fun setDragging(dragging: Boolean) {
        // Calls that repeat the current state trigger no rebind.
        if (this.dragging != dragging) {
            this.dragging = dragging
            // Marks every row, header included, for a partial rebind carrying the "collapse"
            // payload instead of a full redraw.
            notifyItemRangeChanged(0, itemCount, "collapse")
        }
    }

    override fun isDragging(): Boolean = dragging

    override fun handleNonDraggableItem(holder: RecyclerView.ViewHolder) {
        DraggableAdapter.DraggableAdapterHelper.bindDragState(holder, this)
    }

    override fun endOfDragging() {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A full bind runs when there are no payloads, or when the drag helper returns a non-empty
        // list; for example, a lone "collapse" payload gets a full bind only if the helper hands
        // something back.
        if (DraggableAdapter.DraggableAdapterHelper.bindWithPayloads(this, holder, payloads).isNotEmpty() ||
            payloads.isEmpty()
        ) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // View type 100 is the title header, 101 a day card.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 100 gets a day card holder.
        return if (viewType == 100) {
            val binding = HeaderTextInputBinding.inflate(LayoutInflater.from(parent.context), parent)
            HeaderViewHolder(binding)
        } else {
            val binding = AdapterDayListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The title and subtitle views are bound from the same root view as the card.
            DayViewHolder(binding, DayItemTitleBinding.bind(binding.root))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Rows of any type other than 100 or 101 are left unbound.
        if (type == 100) {
            (holder as HeaderViewHolder).bind(
                headerTitle,
                { listener?.openEditTitleDialog(headerTitle) }
            )
        } else if (type == 101) {
            val viewHolder = holder as DayViewHolder
            // The cast assumes every entry after the header is a MutableCustomDay.
            val day = items[position - headerCount] as MutableCustomDay
            val resources = viewHolder.itemView.resources

            viewHolder.titleView.text = day.customName
            viewHolder.subtitleView.text = resources.getString(R.string.plan_item_list_day_title_format, day.dayNumber)
            val exercises = ArrayList<Pair<SpannableString, Int>>()
            // Each group lists only the name of its first step, paired with its set count, so
            // every group is expected to have at least one step.
            day.exerciseGroups.forEach {
                exercises.add(
                    ExerciseNameHelper.exerciseName(
                        it.exerciseSteps[0].name,
                        it.type,
                        viewHolder.itemView.context
                    ) to it.numberOfSets
                )
            }
            viewHolder.exerciseList.setExercises(exercises)
            val dayId = day.id
            // Listeners are rebuilt on every bind, so a recycled holder always reports the day it
            // currently shows.
            viewHolder.actionButton.setOnClickListener(PlanItemSelectListener(this, dayId))
            viewHolder.itemView.setOnClickListener(PlanItemActionListener(this, dayId))
            viewHolder.dragBar.setOnLongClickListener(PlanItemLongClickListener(this, viewHolder))
        }
    }

    inner class DayViewHolder(binding: AdapterDayListItemBinding, childBinding: DayItemTitleBinding) :
        RecyclerView.ViewHolder(binding.root),
        DragStateAware {
        override fun setDragging(isDragging: Boolean) {
            // Hiding the exercise list while dragging shrinks the cards to their title rows.
            exercisesContainer.isVisible = !isDragging
        }

        @JvmField val dragBar = binding.vgCardDragBar.root
        val titleView = childBinding.itemTitle
        val subtitleView = childBinding.itemSubtitle
        val actionButton = binding.cardActionButton
        val exercisesContainer = binding.itemExercisesContainer

        /**
         * Renders the name and set-count pairs into exercisesContainer.
         */
        val exerciseList = ExerciseNameListBuilder(exercisesContainer)
    }

    /**
     * Callbacks the adapter's owner implements; in this adapter, only the header tap calls one of
     * them directly.
     */
    interface DayActionListener {
        fun onDayClick(day: String)

        fun onDayEdit(day: String)

        fun onDragHandleTouch(holder: DayViewHolder)

        fun openEditTitleDialog(title: String)
    }
}
