/*
 * Builds a horizontally scrolling strip of tappable set indicators inside the inflated scroll_tab
 * layout. There is one Grouping per set, holding one indicator per exercise, plus a header when
 * there is more than one exercise. setExercises rebuilds every view and its ConstraintSet chain
 * from scratch, while addSet and removeSet append or drop the last group and re-link only the
 * chain's tail. Taps are forwarded to the Listener, and the DataSource decides each indicator's
 * completed look. The active indicator is known only through each view's isActive flag, and
 * setActive or a size change scrolls it to the centre.
 */
package com.gartedor.fitness.ui.perform

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import app.binding.ScrollTabBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType

class SetPickerView : FrameLayout {

    /**
     * Every constructor ends in init(), so _binding is non-null once construction finishes;
     * reading binding earlier throws through the !!.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The view never changes the active set on a tap itself: onChangeSetTo gets the tapped
     * indicator's set, and the caller must call setActive.
     */
    interface Listener {
        fun onChangeSetTo(set: ExerciseSet)
        fun onRequestToAddSet()
    }

    /**
     * Queried every time an indicator's state is set; with no data source every indicator is drawn
     * as not complete.
     */
    fun interface DataSource {
        fun isComplete(set: ExerciseSet): Boolean
    }

    /**
     * One set's column: blocks is indexed by ExerciseSet.stepIndex, and groupHeader is non-null
     * only when there is more than one exercise.
     */
    data class Grouping(
        val blocks: ArrayList<SetIndicatorView> = ArrayList(),
        val groupHeader: View? = null,
    )

    private var _binding: ScrollTabBinding? = null
    val binding: ScrollTabBinding get() = _binding!!

    var listener: Listener? = null
    var dataSource: DataSource? = null
    private var groupingIndent = resources.getDimensionPixelSize(R.dimen.SmallMargin2x)
    private val blockWidth = resources.getDimensionPixelOffset(R.dimen.setIndicatorWidth)
    private val blockHeight = resources.getDimensionPixelOffset(R.dimen.setIndicatorHeight)
    private val spacing = resources.getDimensionPixelSize(R.dimen.settIndicatorSpacing)
    /**
     * Gap between groups and before the add button, five times the gap between indicators inside a
     * group.
     */
    private val groupSpacing = spacing * 5
    /**
     * Indicators per group, set by setExercises and reused by addSet when it builds a new group.
     */
    private var numberOfExercises = 1
    private val groupingViews = ArrayList<Grouping>()
    private var addButton: View? = null
    val numberOfSets get() = groupingViews.count()

    /**
     * Null when no indicator is flagged active, for example right after setExercises, which
     * creates every indicator inactive.
     */
    val activeSet: ExerciseSet?
        get() = getActiveSetView()?.exerciseSet

    private fun init() {
        // The layout is inflated with attachToRoot false and added by hand, so bind receives the
        // inflated root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.scroll_tab, this, false)
        addView(view)
        _binding = ScrollTabBinding.bind(view)
    }

    private fun onHandleSetTapped(v: View) {
        val indicator = v as? SetIndicatorView ?: return
        listener?.onChangeSetTo(indicator.exerciseSet)
    }

    private fun onHandleAddSet() {
        listener?.onRequestToAddSet()
    }

    private fun shouldIndicatorBeComplete(indicator: SetIndicatorView): Boolean {
        return dataSource?.isComplete(indicator.exerciseSet) ?: false
    }

    /**
     * The set's index and stepIndex must address an existing group and block, or the lookup
     * throws.
     */
    private fun scrollTo(set: ExerciseSet) {
        val view = groupingViews[set.index].blocks[set.stepIndex]
        // Subtracting the start padding set in onSizeChanged centres the indicator: with w 400 and
        // blockWidth 40 the padding is 180, so an indicator at x 260 scrolls by 80 and shows at
        // 180–220, centred on 200.
        binding.scrollView.smoothScrollTo(view.x.toInt() - binding.container.paddingStart, 0)
    }

    /**
     * Scans groups, then blocks, in order and returns the first indicator whose isActive is true.
     */
    private fun getActiveSetView(): SetIndicatorView? {
        for (group in groupingViews) {
            for (view in group.blocks) {
                if (view.isActive) return view
            }
        }
        return null
    }

    /**
     * The header text is the name plus the 1-based set number, so setIndex 2 shows "<name> 3".
     * Generated ids let the ConstraintSet address each view, and a single exercise gets no header
     * and configure(…, true).
     */
    private fun addExerciseGroup(groupName: String, setIndex: Int): Grouping {
        val group = if (numberOfExercises > 1) {
            val groupHeader = HorizontalSetGroupView(context).apply {
                id = View.generateViewId()
                text = "$groupName ${setIndex + 1}"
            }
            binding.container.addView(groupHeader)
            Grouping(groupHeader = groupHeader)
        } else {
            Grouping()
        }
        for (i in 0 until numberOfExercises) {
            val view = SetIndicatorView(context).apply {
                id = View.generateViewId()
                configure(ExerciseSet(setIndex, i), numberOfExercises == 1)
                // Starts inactive without animation, with its completion taken from the data
                // source at creation time.
                setIsActive(false, shouldIndicatorBeComplete(this), animate = false)
                setOnClickListener(::onHandleSetTapped)
            }
            binding.container.addView(view)
            group.blocks += view
        }

        return group
    }

    /**
     * Does nothing for header-less groups. Otherwise the header is inset half a block into the
     * first and last blocks, MATCH_CONSTRAINT stretches it between them, and its height equals
     * groupingIndent, the same top margin the indicators leave.
     */
    private fun addGroupHeaderConstraints(group: Grouping, constraints: ConstraintSet) {
        group.groupHeader ?: return
        // the header spans from the group's first block to its last block
        constraints.run {
            connect(group.groupHeader.id, START, group.blocks.first().id, START, blockWidth / 2)
            connect(group.groupHeader.id, END, group.blocks.last().id, END, blockWidth / 2)
            connect(group.groupHeader.id, TOP, ConstraintSet.PARENT_ID, TOP, 0)
            constrainWidth(group.groupHeader.id, MATCH_CONSTRAINT)
            constrainHeight(group.groupHeader.id, groupingIndent)
        }
    }

    /**
     * The first block links START to previousId, to its START when isFirst (previousId 0 is
     * ConstraintSet.PARENT_ID) or else to its END. Only that first link uses the passed spacing,
     * because the local is reset to the field value afterwards. Each block is pinned to the top
     * with groupingIndent.
     */
    private fun addIndicatorConstraints(group: Grouping, constraints: ConstraintSet, previousId: Int, isFirst: Boolean, spacing: Int) {
        var lastId = previousId
        var isFirst = isFirst
        var spacing = spacing
        group.blocks.forEach { view ->
            constraints.run {
                val id = view.id
                connect(id, START, lastId, if (isFirst) START else END, spacing)
                connect(id, TOP, ConstraintSet.PARENT_ID, TOP, groupingIndent)
                connect(id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                constrainWidth(id, WRAP_CONTENT)
                constrainHeight(id, WRAP_CONTENT)
            }
            lastId = view.id
            spacing = this.spacing
            if (isFirst) isFirst = false
        }
    }

    /**
     * Clears all views and groups, then rebuilds them. numberOfSets and count must both be at
     * least 1, because the chain's tail is read with last() on the groups and their blocks.
     */
    fun setExercises(count: Int, numberOfSets: Int, showAddSet: Boolean) {
        val layout = binding.container
        this.numberOfExercises = count
        layout.removeAllViews()
        groupingViews.clear()
        addButton = null
        // One title is shared by every group and derived from the exercise count.
        val groupTitle = ExerciseGroupType.fromCount(count).localizedName
        for (i in 0 until numberOfSets) {
            val group = addExerciseGroup(groupTitle, i)
            groupingViews += group
        }
        if (showAddSet) {
            // The themed wrapper lets the plain TextView pick up the AddSetButton style.
            val context = ContextThemeWrapper(context, R.style.AddSetButton)
            TextView(context).apply {
                id = View.generateViewId()
                setOnClickListener { onHandleAddSet() }
                layout.addView(this)
                addButton = this
            }
        }

        // constraints
        val constraints = ConstraintSet()
        var isFirstGroup = true
        var previousId = 0
        // Cloning after the views are added lets the connect calls below address them.
        constraints.clone(layout)
        // The first group gets spacing 0 and anchors to the parent start; each later group sits
        // groupSpacing after the previous group's last block.
        groupingViews.forEach { group ->
            val spacing = if (isFirstGroup.not()) groupSpacing else 0
            addGroupHeaderConstraints(group, constraints)
            addIndicatorConstraints(group, constraints, previousId, isFirstGroup, spacing)
            previousId = group.blocks.last().id
            isFirstGroup = false
        }

        // The tail, meaning the last block or else the add button, is tied to the parent end,
        // closing the horizontal chain.
        var lastViewId = groupingViews.last().blocks.last().id
        addButton?.let { addButton ->
            constraints.run {
                // The add button sits groupSpacing after the last block and is sized like an
                // indicator.
                connect(addButton.id, START, lastViewId, END, groupSpacing)
                connect(addButton.id, TOP, ConstraintSet.PARENT_ID, TOP, groupingIndent)
                constrainWidth(addButton.id, blockWidth)
                constrainHeight(addButton.id, blockHeight)
            }
            lastViewId = addButton.id
        }
        constraints.connect(lastViewId, END, ConstraintSet.PARENT_ID, END)
        constraints.applyTo(layout)
    }

    /**
     * Appends a group at index from and detaches the old last block's END link. It then chains the
     * new group groupSpacing after that block and ties the new tail to the add button or the
     * parent end. At least one group must already exist.
     */
    fun addSet() {
        val exerciseType = ExerciseGroupType.fromCount(numberOfExercises).localizedName
        val from = groupingViews.count()
        val previousLastView = groupingViews.last().blocks.last().id
        val group = addExerciseGroup(exerciseType, from)
        groupingViews.add(group)
        val constraints = ConstraintSet().apply { clone(binding.container) }
        constraints.run {
            // release right hand constraint for last view
            clear(previousLastView, END)
        }
        addGroupHeaderConstraints(group, constraints)
        addIndicatorConstraints(group, constraints, previousLastView, false, groupSpacing)
        val newLastView = groupingViews.last().blocks.last().id
        // re-attach the last view to the add button or the parent end
        addButton?.id.let { addButtonId ->
            if (addButtonId != null) {
                constraints.run {
                    // Drops the button's START link to the old last block before the new last
                    // block's END is linked to the button's START.
                    clear(addButtonId, START)
                    connect(newLastView, END, addButtonId, START, groupSpacing)
                }
            } else {
                constraints.connect(newLastView, END, ConstraintSet.PARENT_ID, END)
            }
        }
        constraints.applyTo(binding.container)
    }

    /**
     * Removes the last group's header and blocks, then re-ties the new last block's END to the add
     * button or the parent end. At least two groups are needed, because last() is read again after
     * the removal.
     */
    fun removeSet() {
        val group = groupingViews.last()
        group.groupHeader?.let { header -> binding.container.removeView(header) }
        group.blocks.forEach { indicator ->
            binding.container.removeView(indicator)
        }
        groupingViews.remove(group)

        // constraints
        val constraints = ConstraintSet().apply { clone(binding.container) }
        val newLastView = groupingViews.last().blocks.last().id
        constraints.clear(newLastView, END)
        addButton?.id.let { addButtonId ->
            if (addButtonId != null) {
                constraints.connect(newLastView, END, addButtonId, START, groupSpacing)
            } else {
                constraints.connect(newLastView, END, PARENT_ID, END)
            }
        }
        constraints.applyTo(binding.container)
    }

    /**
     * Redraws one indicator: it keeps the active look only if it is the first active view found,
     * and its completion is re-read from the data source.
     */
    fun reload(set: ExerciseSet, animate: Boolean) {
        val view = groupingViews[set.index].blocks[set.stepIndex]
        view.setIsActive(view == getActiveSetView(), shouldIndicatorBeComplete(view), animate)
    }

    /**
     * The flags are swapped only when the target differs, so re-selecting the active set redraws
     * nothing but still scrolls to it.
     */
    fun setActive(set: ExerciseSet, animate: Boolean) {
        val newView = groupingViews[set.index].blocks[set.stepIndex]
        val oldView = getActiveSetView()
        if (oldView != newView) {
            oldView?.apply { setIsActive(false, shouldIndicatorBeComplete(this), animate) }
            newView.apply { setIsActive(true, shouldIndicatorBeComplete(this), animate) }
        }
        scrollTo(set)
    }

    /**
     * Pads each side by half the width not taken by one block, so the first and last indicators
     * can reach the centre; w 400 and blockWidth 40 give 180 px. The post runs the padding and
     * scroll in a later message on the current thread.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val offset = (w - blockWidth) / 2
        Handler().post {
            binding.container.setPadding(offset, 0, offset, 0)
            getActiveSetView()?.exerciseSet?.let { set -> scrollTo(set) }
        }
    }

    companion object {
        /** A set indicator tapped: the listener is asked to change to that set. */
        @JvmStatic
        fun handleSetTapClick(view: SetPickerView, v: View) = view.onHandleSetTapped(v)

        /** The add-set button tapped: the listener is asked to add a set. */
        @JvmStatic
        fun handleAddSetClick(view: SetPickerView, v: View) = view.onHandleAddSet()
    }
}
