/*
 * Shows each day of a custom plan as a card with a title, a subtitle, an exercise list, a start
 * button, an overflow menu and a drag bar. In read-only mode the drag bar is hidden and the
 * subtitle has no day number. Partial updates use string payloads: "menu" refreshes only the
 * delete item after the day count changes, and "collapse" is sent when the drag state flips. The
 * holders hide their collapsible group while dragging.
 */
package com.gartedor.fitness.ui.custom.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.collapse.DragStateAware
import app.ui.collapse.CollapsingAdapter as DraggableAdapter
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.ui.common.LegacyExerciseListContainer
import app.customplan2.DayListAdapter
import app.customplan2.PlanItemClickListener
import app.customplan2.PlanItemLongClickListener
import app.customplan2.PlanMenuItemListener
import app.binding.DayItemTitleBinding as HeaderBinding
import app.binding.LegacyExerciseBinding
import app.goal.Gender

class PlanDayAdapter(private val readOnly: Boolean) : DayListAdapter<PlanDayAdapter.DayViewHolder>(), DraggableAdapter {
  @JvmField var listener: DayActionListener? = null
  /**
   * Passed to each card's exercise list on every full bind.
   */
  var gender: Gender = Gender.Female

  /** The plan's header texts, as the plan screen last set them. */
  var titleText: String? = null
  var imageUrl: String? = null
  var dayCountText: String? = null
  var overview: String? = null

  /** The plan's days; setting them diffs the rows (setDays). */
  var days: List<MutableCustomDay>
    get() = items
    /**
     * Without this name the setter would compile to setDays(List), which clashes with the
     * inherited setDays method on the JVM.
     */
    @JvmName("replaceDays") set(value) = setDays(value)

  /**
   * Whether delete shows depends on the day count, so every row gets a light "menu" rebind. For
   * example, dropping from 2 days to 1 hides delete on the remaining card.
   */
  override fun onDaysChanged() {
    notifyItemRangeChanged(0, items.size, "menu")
  }

  private var dragging = false

  override fun isDragging(): Boolean = dragging

  override fun setDragging(enabled: Boolean) {
    // Rows are rebound only when the state really changes, so repeated calls with the same value
    // cost nothing.
    if (dragging != enabled) {
      dragging = enabled
      notifyItemRangeChanged(0, itemCount, "collapse")
    }
  }

  override fun endOfDragging(): Unit = Unit

  override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
    val binding = holder
    val day = items[position] as MutableCustomDay
    val r = binding.itemView.resources
    val dayTitle = day.customName
    binding.title.text = dayTitle
    if (readOnly) {
      binding.subtitle.setText(R.string.labelCustomPlanDay)
    } else {
      binding.subtitle.text = r.getString(R.string.labelCustomPlanDayWithNumber, day.dayNumber)
    }
    binding.bind(day.exercises, gender)
    binding.startWorkoutButton.setOnClickListener(PlanItemClickListener(this, day.id))

    // In editable mode the last remaining day cannot be deleted. Read-only always shows the item,
    // so with one editable day showDay is false.
    val showDay = items.size > 1 || readOnly
    binding.actionButton.let {
      it.menu.findItem(R.id.action_delete).isVisible = showDay
      it.setOnMenuItemClickListener(PlanMenuItemListener(this, day.id))
    }
    binding.dragBar.apply {
      if (readOnly) {
        visibility = View.GONE
      } else {
        visibility = View.VISIBLE
        setOnLongClickListener(PlanItemLongClickListener(this@PlanDayAdapter, binding))
        // Hidden only in editable mode; a read-only card keeps the menu item as inflated.
        binding.actionButton.menu.findItem(R.id.action_move_before).isVisible = false
      }
    }
  }

  override fun onBindViewHolder(holder: DayViewHolder, position: Int, payloads: MutableList<Any>) {
    // The payloads left after bindWithPayloads decide what still has to be done here.
    val realPayloads = bindWithPayloads(holder, payloads)
    // A "menu" payload only refreshes the delete item; any other payload needs a full bind
    if (realPayloads.any() { it == "menu" }) {
      val showDay = items.size > 1 || readOnly
      holder.actionButton.menu.findItem(R.id.action_delete).isVisible = showDay
    }
    // Payloads ["menu"] only toggle delete, while ["collapse"] or an empty list lead to a full
    // bind through super. A non-empty list that leaves nothing in realPayloads binds nothing more.
    if (realPayloads.any() { it != "menu" } || payloads.isEmpty())
      super.onBindViewHolder(holder, position, realPayloads)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
    val binding = LegacyExerciseBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)

    // The header binding is bound to the card's own root, so both bindings point into one inflated
    // layout.
    val childBinding = HeaderBinding.bind(binding.root)

    return DayViewHolder(binding, childBinding)
  }

  interface DayActionListener {
    fun onEditDay(dayId: String)
    fun onStartWorkout(dayId: String)
    fun onDeleteDay(dayId: String)
    fun onDayClicked(dayId: String)
    fun onStartDrag(viewHolder: DayViewHolder)
  }

  /**
   * Holds the card's views so that binds do not look them up again, and reacts to drag state
   * through DragStateAware.
   */
  inner class DayViewHolder constructor(
      binding: LegacyExerciseBinding,
      childBinding: HeaderBinding,
  ) : RecyclerView.ViewHolder(binding.root), DragStateAware {

    val title: TextView = childBinding.itemTitle
    val subtitle: TextView = childBinding.itemSubtitle
    val exerciseList: LegacyExerciseListContainer = binding.exerciseListContainer
    val actionButton: Toolbar = binding.cardActionButton
    val startWorkoutButton: Button = binding.startWorkout
    val dragBar: FrameLayout = binding.vgCardDragBar.root
    val collapsingGroup: Group = binding.collapsingGroup
    fun bind(exerciseGroups: List<ExerciseGroup>, gender: Gender) {
      exerciseList.bind(
          exerciseGroups,
          gender
      )
    }

    override fun setDragging(enabled: Boolean) {
      // The group is collapsed during a drag so that cards are shorter while being reordered.
      collapsingGroup.visibility = if (enabled) View.GONE else View.VISIBLE
    }
  }
}
