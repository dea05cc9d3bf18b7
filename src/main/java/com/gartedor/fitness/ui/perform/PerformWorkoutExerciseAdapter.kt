/*
 * Drives a RecyclerView for performing a workout, laid out as an optional header row, one row per
 * ExerciseCard, and an optional footer row. Only the cards live in items, so adapter positions are
 * shifted by the header offset whenever an item is looked up. setExercises replaces the cards and
 * dispatches a DiffUtil result built from header- and footer-aware lists. During a drag,
 * setDragging sends a "collapse" payload to every row, and onBindViewHolder strips it before
 * handling card payloads. User actions from all three row kinds are forwarded to the Callback.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBarBinding2
import app.binding.ConstraintButtonBinding
import app.binding.ExerciseCardContainerBinding
import app.goal.Gender
import app.ui.HeaderFooterDiffCallback.HeaderFooterList
import app.ui.collapse.Draggable
import app.ui.collapse.CollapsingAdapter as DraggableAdapter
import app.ui.collapse.DragStateAware
import ui.helpers.ViewInflater
import ui.helpers.setOnClickAction

/**
 * The constructor flags are fixed for the adapter's lifetime, so the header and footer offsets
 * never change after creation.
 */
class PerformWorkoutExerciseAdapter(
  val gender: Gender,
  private val canModifyWorkout: Boolean,
  private val isShowHeader: Boolean,
  private val isShowFooter: Boolean,
) : RecyclerView.Adapter<PerformWorkoutExerciseAdapter.BaseViewHolder>(),
  DraggableAdapter {

  /**
   * Holds cards only; a card's adapter position is its index plus headerIndexOffset().
   */
  val items = ArrayList<ExerciseCard>()
  private var isSimpleWorkout = false
  private var isDragging: Boolean = false
  var isWarmUpComplete = false
    set(value) {
      field = value
      // Position 0 is the header only when isShowHeader is true; otherwise this rebinds the first
      // card.
      notifyItemChanged(0)
    }
  var allowAddSets = true
    set(value) {
      field = value
      // The footer is the last row when shown, so rebinding it refreshes the add-exercise
      // visibility.
      notifyItemChanged(itemCount - 1)
    }
  var workoutName: String = ""
    set(value) {
      field = value
      notifyItemChanged(0)
    }
  var callback: Callback? = null

  interface Callback :
    ExerciseCardCallback {
    fun onChangeWorkoutType(simple: Boolean)

    fun onAddExercise()

    fun onWarmUpRequestToBeActive()

    fun onWarmUp()

    fun onFinishWorkout()

    fun onStartDragging(
      viewHolder: RecyclerView.ViewHolder,
      collapsingAdapter: DraggableAdapter,
    )

    fun onCardRequestToBeActive(
      card: ExerciseCard,
      position: Int,
    )

    fun endOfDragging()
  }

  /**
   * Returns 1 or 0 so position arithmetic can skip the footer row without branching.
   */
  private fun footerIndexOffset(): Int = if (isShowFooter) 1 else 0

  private fun headerIndexOffset(): Int = if (isShowHeader) 1 else 0

  override fun getItemCount(): Int =
    items.size + headerIndexOffset() + footerIndexOffset()

  override fun getItemViewType(position: Int): Int {
    return when {
      position == 0 && isShowHeader -> VIEWTYPE_HEADER
      // With header and footer shown and 3 cards, itemCount is 5: position 0 is the header, 1 to 3
      // are cards, and position 4 gives 4 - 1 = 3 >= 3, so it is the footer.
      position - headerIndexOffset() >= items.size && isShowFooter -> VIEWTYPE_FOOTER
      else -> VIEWTYPE_CARD
    }
  }

  fun setExercises(exercises: List<ExerciseCard>, isSimple: Boolean) {
    // The copy is needed because items is cleared in place below; without it the diff would
    // compare the new list against itself.
    val oldList = items.toMutableList()
    isSimpleWorkout = isSimple
    items.clear()
    items.addAll(exercises)

    val callback = ExercisesDiffCallback(
      HeaderFooterList(oldList, isShowHeader, isShowFooter),
      HeaderFooterList(items, isShowHeader, isShowFooter),
    )

    DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
    when (viewType) {
      VIEWTYPE_HEADER -> {
        val view =
          LayoutInflater.from(parent.context).inflate(R.layout.button_bar, parent, false)
        val binding = ButtonBarBinding2.bind(view)
        HeaderViewHolder(binding, canModifyWorkout)
      }

      VIEWTYPE_FOOTER -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.constraint_button,
          parent,
          false,
        )
        FooterViewHolder(ConstraintButtonBinding.bind(view))
      }

      else -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.exercise_card_container,
          parent,
          false,
        )
        val unbindingCard = ExerciseCardContainerBinding.bind(view)
        ExerciseViewHolder(unbindingCard)
      }
    }

  override fun onBindViewHolder(
    holder: BaseViewHolder,
    position: Int,
    payloads: MutableList<Any>,
  ) {
    // Collapse payloads are consumed first, so only card-specific payloads remain to be checked.
    val remainingPayloads = consumeCollapsePayload(holder, payloads)

    // Collapse has processed the update
    var handled = payloads.isNotEmpty() && remainingPayloads.isEmpty()

    if (remainingPayloads.isNotEmpty() && getItemViewType(position) == VIEWTYPE_CARD) {
      val exerciseViewHolder = holder as ExerciseViewHolder

      val item = items[position - headerIndexOffset()]

      handled = true
      // Once any unrecognised payload is seen, handled stays false, and the row falls back to a
      // full rebind instead of a partial one.
      for (payload in remainingPayloads) {
        when (payload) {
          PAYLOAD_OPTIMISE_UPDATE -> exerciseViewHolder.binding.exerciseCard.optimisedConfigure(
            item,
          )
          else -> {
            handled = false
          }
        }
      }
    }

    if (!handled) {
      // The base implementation ignores payloads and calls the two-argument onBindViewHolder,
      // which fully rebinds the row.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val headerOffset = headerIndexOffset()
    when (getItemViewType(position)) {
      VIEWTYPE_HEADER -> (holder as HeaderViewHolder).bind()
      VIEWTYPE_FOOTER -> (holder as FooterViewHolder).bind()
      VIEWTYPE_CARD -> (holder as ExerciseViewHolder).bind(items[position - headerOffset])
    }
  }

  abstract class BaseViewHolder(
    itemView: View,
  ) : RecyclerView.ViewHolder(itemView)

  /**
   * Card rows carry a drag bar and report drag state to the embedded exercise card.
   */
  inner class ExerciseViewHolder(
    val binding: ExerciseCardContainerBinding,
  ) : BaseViewHolder(binding.root),
    DragStateAware {

    val dragBar = itemView.findViewById<View>(R.id.drag_bar)

    override fun setDragging(isDragging: Boolean) {
      binding.exerciseCard.setIsDragging(isDragging)
    }

    fun bind(cardController: ExerciseCard) {
      fun trySetActive() {
        // we don't want the front end to update the active card if it has been done already
        // so if card has already been set to active do nothing
        if (cardController.isActive) return
        // or if they have clicked a card that is not active then we ask them to make it active
        callback?.onCardRequestToBeActive(cardController, bindingAdapterPosition)
      }

      // configure runs on every bind, so listeners set below also replace those left by a recycled
      // card.
      binding.exerciseCard.configure(cardController)

      // A long press on the drag bar starts the drag, hides the keyboard, and moves focus to the
      // bar so no text field keeps it. Returning true consumes the press.
      dragBar.setOnLongClickListener {
        this@PerformWorkoutExerciseAdapter.callback?.onStartDragging(
          this,
          this@PerformWorkoutExerciseAdapter,
        )
        ViewInflater.hideKeyboard(itemView.context, this.itemView)
        this.dragBar.requestFocus()
        true
      }

      binding.exerciseCard.setOnClickListener { trySetActive() }

      // A new PerformExerciseCardCallback bound to this adapter is attached on each bind.
      binding.exerciseCard.callback = (
        PerformExerciseCardCallback(
          this@PerformWorkoutExerciseAdapter,
        )
      )
    }
  }

  inner class FooterViewHolder(
    private val binding: ConstraintButtonBinding,
  ) : BaseViewHolder(binding.root) {

    /**
     * Listeners are reassigned on every bind, so a recycled footer always calls this adapter's
     * current callback.
     */
    fun bind() {
      binding.titleView.setOnClickListener {
        this@PerformWorkoutExerciseAdapter.callback?.onAddExercise()
      }
      binding.actionButton.setOnClickAction {
        this@PerformWorkoutExerciseAdapter.callback?.onFinishWorkout()
      }

      val showTitleView = if (allowAddSets) View.VISIBLE else View.GONE
      binding.titleView.setVisibility(showTitleView)

      // The divider is hidden when there are no cards above the footer.
      val showDividerView = if (items.isEmpty()) View.GONE else View.VISIBLE
      binding.divider.setVisibility(showDividerView)
    }
  }

  inner class HeaderViewHolder(
    private val binding: ButtonBarBinding2,
    canModifyWorkout: Boolean,
  ) :
    BaseViewHolder(binding.root),
    Draggable {

    /**
     * The header keeps direct references to the switch, the name and the toolbar for binding and
     * for hiding views while dragging.
     */
    val workoutType = itemView.findViewById<SwitchCompat>(R.id.workout_type_switch)
    var name = itemView.findViewById<TextView>(R.id.name)
    val toolbar = itemView.findViewById<Toolbar>(R.id.toolbar)

    init {
      if (!canModifyWorkout) {
        toolbar.setVisibility(View.GONE)
      }
    }

    /**
     * Holds one saved visibility per view, in the same order as the list built in setDragging, so
     * it can be restored after the drag.
     */
    private var previousVisibility: List<Int> = emptyList()

    override fun setDragging(isDragging: Boolean) {
      val views: List<View> = listOf(
        binding.actionButton,
        workoutType,
        toolbar,
      )
      // For example, if the saved visibilities are VISIBLE, GONE, VISIBLE, the GONE switch is left
      // alone and the other two become INVISIBLE, keeping their space. The end of the drag then
      // restores all three from the list.
      if (isDragging) {
        previousVisibility = views.map { it.visibility }
        views.forEach { view ->
          if (view.visibility == View.GONE) return@forEach
          view.setVisibility(View.INVISIBLE)
        }
      } else {
        views.forEachIndexed { i, view ->
          previousVisibility.getOrNull(i)?.let { view.setVisibility(it) }
        }
      }
    }

    /**
     * A completed warm-up shows a check icon with no text; otherwise the button shows the warm-up
     * label and no icon.
     */
    fun setIsComplete(complete: Boolean) {
      if (complete) {
        binding.actionButton.setIcon(
          ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.ic_check,
            itemView.context.theme,
          ),
        )
        binding.actionButton.setText("")
      } else {
        binding.actionButton.setText(R.string.perform_warmup_action)
        binding.actionButton.setIcon(null)
      }
    }

    fun bind() {
      name.setText(workoutName)

      // The listener is removed before setChecked so that the programmatic change does not fire
      // onChangeWorkoutType.
      workoutType.setOnCheckedChangeListener(null)
      // Checked means the workout is not simple, and the listener below inverts it back when
      // reporting.
      workoutType.setChecked(isSimpleWorkout.not())
      setIsComplete(isWarmUpComplete)
      workoutType.setOnCheckedChangeListener { _, isChecked ->
        callback?.onChangeWorkoutType(isChecked.not())
      }
      itemView.setOnClickListener {
        this@PerformWorkoutExerciseAdapter.callback?.onWarmUpRequestToBeActive()
      }
      binding.actionButton.setOnClickListener {
        this@PerformWorkoutExerciseAdapter.callback?.onWarmUp()
      }
      toolbar.menu.findItem(R.id.add_excercise).setOnMenuItemClickListener {
        this@PerformWorkoutExerciseAdapter.callback?.onAddExercise()
        true
      }

      // When the header is shown, the warm-up action button appears only while there are no cards.
      if (isShowHeader && items.isNotEmpty()) {
        binding.actionButton.setVisibility(View.GONE)
      } else {
        binding.actionButton.setVisibility(View.VISIBLE)
      }
    }
  }

  companion object {
    private const val VIEWTYPE_HEADER = 1
    private const val VIEWTYPE_FOOTER = 2
    private const val VIEWTYPE_CARD = 3
    private const val VIEWTYPE_TITLE = 4
    private const val PAYLOAD_OPTIMISE_UPDATE = "useOptimisedUpdate"
  }

  override fun isDragging(): Boolean = isDragging

  /**
   * Every row is notified with the "collapse" payload, which consumeCollapsePayload handles so
   * that header and card rows can update their drag appearance.
   */
  override fun setDragging(value: Boolean) {
    this.isDragging = value
    notifyItemRangeChanged(
      0,
      itemCount,
      "collapse",
    )
  }

  override fun endOfDragging() {
    callback?.endOfDragging()
  }

  override fun handleNonDraggableItem(viewHolder: RecyclerView.ViewHolder) {
    DraggableAdapter.DraggableAdapterHelper.bindDragState(viewHolder, this)
  }

  override fun consumeCollapsePayload(
    viewHolder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,
  ): MutableList<Any> =
    DraggableAdapter.DraggableAdapterHelper.bindWithPayloads(
      this,
      viewHolder,
      payloads,
    )

  /**
   * The indices are item indices, not adapter positions. targetPos is applied after the removal,
   * and nothing is notified here, so the caller must report the move to the RecyclerView.
   */
  fun moveExercise(fromPos: Int, targetPos: Int) {
    val item = items.removeAt(fromPos)
    items.add(targetPos, item)
  }

  /**
   * Cards are matched by id, not by reference, and the found index is shifted by the header offset
   * to give an adapter position.
   */
  fun positionForCard(card: ExerciseCard) =
    headerIndexOffset() + items.indexOfFirst { it.id == card.id }
}
