/*
 * Renders the list of completed workout sessions, one card per Realm WorkoutSession, and reports
 * taps to a Callback set by the host. Binding a card sets the date and duration line, picks the
 * title and subtitle and the table style from the session's workout type, then rebuilds the tables
 * from scratch. A coroutine on the main dispatcher asks DoesWorkoutExist whether the plan day
 * still exists and shows or hides the start and share menu items to match. A bind counter on each
 * holder makes sure only the latest bind's result reaches the menu. followingCompletedPercentage
 * feeds the follow-along table's completed column.
 */
package com.gartedor.fitness.ui.progress

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompletedWorkoutSummaryBinding
import app.domain.workout.DoesWorkoutExist
import app.personaltrainer.ui.completionPercent
import app.ui.collapse.TableLayoutHelper
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.progress.ExerciseNameHelper.Companion.NameStyle
import com.gartedor.fitness.ui.progress.ExerciseNameHelper.Companion.followAlongExerciseName
import com.gartedor.fitness.ui.progress.ExerciseNameHelper.Companion.exerciseName
import io.realm.RealmList
import io.realm.RealmRecyclerViewAdapter
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns the share of associated supersets marked complete, as a whole percent; for example, 3 of
 * 4 complete gives 3 / 4.0 * 100 = 75, and 2 of 3 gives 66.67, which rounds to 67.
 */
fun RecordedExercise.followingCompletedPercentage(): Int {
    val currentValue = associatedSupersets.count { it.isComplete }
    val total = associatedSupersets.size.toDouble()
    // With no supersets the division would give NaN, and roundToInt throws on NaN, so an empty
    // list reports 0 instead.
    return if (total > 0.0) {
        (currentValue / total * 100).roundToInt()
    } else {
        0
    }
}

/**
 * The adapter starts with a null Realm collection and both auto-update flags set to true, so it
 * has no rows until a collection is supplied.
 */
class CompletedWorkoutSummaryAdapter(
    val doesWorkoutExist: DoesWorkoutExist
) : RealmRecyclerViewAdapter<WorkoutSession, CompletedWorkoutSummaryAdapter.CompletedWorkoutViewHolder>(null, true, true) {

    private val formatter = WorkoutSummaryFormatter

    /**
     * Every click handler goes through this nullable reference, so taps are silently dropped while
     * no callback is set.
     */
    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedWorkoutViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CompletedWorkoutSummaryBinding.inflate(layoutInflater, parent, false)
        return CompletedWorkoutViewHolder(binding)
    }

    /**
     * getItem may return null, and a null item leaves the holder as it was last bound.
     */
    override fun onBindViewHolder(holder: CompletedWorkoutViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    /**
     * Receives the user's actions on a card, each keyed by the session's uuid or by its plan and
     * day ids.
     */
    interface Callback {

        fun onViewHistory(sessionId: String)

        fun onViewNotes(sessionId: String)

        fun onStartWorkout(
            dayName: String,
            planId: String,
            dayId: String,
            type: WorkoutSessionType,
            planName: String
        )

        fun onDeleteHistory(sessionId: String)

        fun onSharedWorkout(
            type: WorkoutSessionType,
            planId: String,
            dayId: String
        )
    }

    /**
     * An inner class, so each holder reads the adapter's callback and doesWorkoutExist directly.
     */
    inner class CompletedWorkoutViewHolder(private val binding: CompletedWorkoutSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Raised on every bind so a late existence result for an earlier item is ignored.
        private var bindGeneration = 0

        /**
         * The subtitle is always written, but the title view is GONE when title is null, so cards
         * without a plan label drop the title row entirely.
         */
        private fun setupColumnTitleViewHolder(
            title: String?,
            subTitle: String?
        ) {
            binding.titleText.text = title
            binding.subtitleText.text = subTitle
            binding.titleText.visibility = when (title) {
                null -> View.GONE
                else -> View.VISIBLE
            }
        }

        /**
         * Everything set here, including the listeners, the menu visibility and the table
         * contents, has to be reset on each call because RecyclerView reuses holders for different
         * sessions.
         */
        fun bind(item: WorkoutSession) {

            val context = itemView.context

            // Show the date and duration of the session
            @Suppress("DEPRECATION")
            val date = formatter.date(item.date, context!!)
            val duration = formatter.duration(item.duration.toLong(), context.resources)
            // The card's duration line reads as the formatted date followed by the formatted
            // duration in parentheses.
            binding.durationText.text = "$date ($duration)"

            // A tap anywhere on the card opens that session's history.
            itemView.setOnClickListener {
                callback?.onViewHistory(item.uuid)
            }

            val workoutType = item.workoutType
            val planId = item.planId
            val dayId = item.dayId
            val resources = itemView.resources
            binding.toolbar.apply {
                // Share is turned back on at every bind because an earlier existence check on this
                // reused holder may have hidden it; notes are shown only for types whose
                // supportsNotes is true.
                menu.findItem(R.id.share_workout).isVisible = true
                menu.findItem(R.id.view_notes).isVisible = workoutType.supportsNotes
            }

            // The three table containers are emptied first; without this, each bind would append
            // new rows beneath the previous session's rows.
            binding.warmUpLayout.removeAllViews()
            binding.workoutTableView.removeAllViews()
            binding.coolDownLayout.removeAllViews()

            // Both labels are assigned in every branch of the when below, and that is what lets
            // them be vals.
            val planLabel: String?
            val dayLabel: String

            // Athlete sessions show warm-up, main and cool-down tables of exercises and sets,
            // while DrataVio shows a follow-along table of completion percentages. CustomPlan and
            // EvroTix show only the main exercise table, and Community shows a single progress
            // row.
            when (workoutType) {
                WorkoutSessionType.Athlete -> {
                    // Athlete hides the title when planName is empty. The subtitle is the bare day
                    // name when there is no planId; otherwise it is formatted from the week-label
                    // resource with dayNumber and dayName.
                    planLabel = if (item.planName.isNotEmpty()) item.planName else null
                    dayLabel = if (item.planId.isEmpty()) item.dayName else {
                        resources.getString(
                            R.string.plan_session_day_with_week_label,
                            item.dayNumber,
                            item.dayName
                        )
                    }
                    val headerLeft = context.getString(R.string.table_header_exercise)
                    val headerRight = context.getString(R.string.table_header_sets)
                    setExercises(headerLeft, headerRight, item.mainExercises, item.warmUpExercises, item.coolDownExercises)
                }

                WorkoutSessionType.DrataVio -> {
                    // Unlike Athlete, DrataVio decides whether to show the plan title from planId
                    // rather than from planName.
                    planLabel = if (item.planId.isNotEmpty()) item.planName else null
                    dayLabel = if (item.planId.isEmpty()) item.dayName else {
                        resources.getString(
                            R.string.plan_session_day_with_week_label,
                            item.dayNumber,
                            item.dayName
                        )
                    }
                    val headerLeft = context.getString(R.string.table_header_workout)
                    val headerRight = context.getString(R.string.table_header_completed)
                    setFollowAlongExercises(headerLeft, headerRight, item.mainExercises)
                }

                // Custom plans always show the plan name as the title and always use the week
                // label, even when planId is empty.
                WorkoutSessionType.CustomPlan -> {
                    planLabel = item.planName
                    dayLabel = resources.getString(
                        R.string.plan_session_day_with_week_label,
                        item.dayNumber,
                        item.dayName
                    )
                    val headerLeft = context.getString(R.string.table_header_exercise)
                    val headerRight = context.getString(R.string.table_header_sets)
                    setExercises(headerLeft, headerRight, item.mainExercises)
                }

                // EvroTix never has a plan title, so the title view is hidden and the day name
                // stands alone.
                WorkoutSessionType.EvroTix -> {
                    planLabel = null
                    dayLabel = item.dayName
                    val headerLeft = context.getString(R.string.table_header_exercise)
                    val headerRight = context.getString(R.string.table_header_sets)
                    setExercises(headerLeft, headerRight, item.mainExercises)
                }

                // Community swaps the labels when there is no plan: the title becomes dayName and
                // the subtitle becomes planName. With a plan, the title is planName and the
                // subtitle is the week label.
                WorkoutSessionType.Community -> {
                    planLabel = if (item.planId.isEmpty()) item.dayName else item.planName
                    dayLabel = if (item.planId.isEmpty()) item.planName else {
                        resources.getString(
                            R.string.plan_session_day_with_week_label,
                            item.dayNumber,
                            item.dayName
                        )
                    }
                    val headerLeft = context.getString(R.string.table_header_workout)
                    val headerRight = context.getString(R.string.table_header_completed)
                    setProgress(headerLeft, headerRight, item.dayName, item.completionPercent())
                }

            }

            // Runs after the when so that both labels are known before the title's visibility is
            // chosen.
            setupColumnTitleViewHolder(planLabel, dayLabel)

            // The generation is captured before the suspending call. After it returns, a newer
            // bind on the same holder will have raised bindGeneration, and the stale result is
            // then dropped.
            val generation = ++bindGeneration
            // Runs on the main dispatcher, so the menu changes after the await happen on the UI
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                val exists = doesWorkoutExist.get(
                    DoesWorkoutExist.Params(workoutId = dayId, fromPlanId = planId)
                )
                if (generation != bindGeneration) return@launch
                // The start item simply follows the result. Share is only ever hidden here, never
                // re-shown; re-showing it is left to the top of bind.
                binding.toolbar.menu.findItem(R.id.start_workout).isVisible = exists
                if (!exists) {
                    binding.toolbar.menu.findItem(R.id.share_workout).isVisible =
                        false
                }
            }

            // The listener captures this bind's item, so the menu always acts on the session
            // currently shown.
            binding.toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.start_workout -> callback?.onStartWorkout(
                        item.dayName,
                        item.planId, item.dayId, item.workoutType, item.planName
                    )
                    R.id.view_notes -> callback?.onViewNotes(item.uuid)
                    R.id.delete_history -> callback?.onDeleteHistory(item.uuid)
                    R.id.share_workout -> callback?.onSharedWorkout(
                        item.workoutType, item.planId, item.dayId
                    )
                    else -> return@setOnMenuItemClickListener false
                }

                true
            }
        }

        /**
         * Warm-up and cool-down are optional, so callers other than Athlete pass only the main
         * list and get a single table.
         */
        fun setExercises(
            col1Title: String,
            col2Title: String,
            exercises: RealmList<RecordedExercise>,
            warmUpExercise: RealmList<RecordedExercise>? = null,
            coolDownExercise: RealmList<RecordedExercise>? = null
        ) {
            // INVISIBLE, unlike GONE, hides the warm-up and cool-down sections while keeping their
            // layout space.
            if (warmUpExercise.isNullOrEmpty()) {
                binding.warmUpLayout.visibility = View.INVISIBLE
            } else {
                binding.warmUpLayout.visibility = View.VISIBLE
            }

            if (coolDownExercise.isNullOrEmpty()) {
                binding.coolDownLayout.visibility = View.INVISIBLE
            } else {
                binding.coolDownLayout.visibility = View.VISIBLE
            }

            val context = binding.workoutTableView.context

            // Tables are drawn in the order warm-up, main, cool-down, and an empty optional list
            // adds no table.
            val exerciseWithLabels: MutableList<RealmList<RecordedExercise>> = mutableListOf()

            if (!warmUpExercise.isNullOrEmpty()) {
                exerciseWithLabels.add(warmUpExercise)
            }

            exerciseWithLabels.add(exercises)

            if (!coolDownExercise.isNullOrEmpty()) {
                exerciseWithLabels.add(coolDownExercise)
            }

            // Each list is matched back to its section by comparing it with the warm-up and
            // cool-down arguments; any other list is the main one.
            exerciseWithLabels.forEachIndexed { _, exerciseItem ->
                // Whether another table is shown above this one
                val hasTableAbove: Boolean
                // For example, with no warm-up but a cool-down, the main table gets hasTableAbove
                // false and the cool-down table gets true; with a warm-up, the main table gets
                // true.
                val (layout, col1Text, col2Text) = when {
                    exerciseItem == warmUpExercise -> {
                        hasTableAbove = false
                        Triple(
                            binding.warmUpLayout,
                            context.getString(R.string.warm_up),
                            col2Title
                        )
                    }
                    exerciseItem == coolDownExercise -> {
                        hasTableAbove = true
                        Triple(
                            binding.coolDownLayout,
                            context.getString(R.string.cool_down),
                            col2Title
                        )
                    }
                    else -> {
                        // The main table has a table above it only when a warm-up table was drawn
                        // before it.
                        hasTableAbove = !(warmUpExercise.isNullOrEmpty())
                        val layout = binding.workoutTableView
                        val col1Text = col1Title
                        val col2Text = col2Title
                        Triple(layout, col1Text, col2Text)
                    }
                }

                // The header is created first, and the ids it returns are then passed to
                // populateTable.
                val tableHeaderIds = TableLayoutHelper.createTableHeader(
                    layout,
                    col1Text,
                    col2Text,
                    hasTableAbove
                )

                // The cell factory is called with a row and a column index and returns the
                // TextView for that cell; column 0 holds the name and the other column holds the
                // set count.
                TableLayoutHelper.populateTable(
                    exerciseItem.size,
                    tableHeaderIds,
                    layout
                ) { rowIndex, columnIndex ->
                    val isFirstColumn = columnIndex == 0
                    val exercise = exerciseItem[rowIndex]

                    return@populateTable TextView(context).apply {
                        id = View.generateViewId()

                        val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding32x)
                        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding16x)

                        if (isFirstColumn) {
                            /** Exercise name */
                            setLineSpacing(10f, 1f)
                            setPadding(horizontalPadding, verticalPadding, 0, verticalPadding)
                        } else {
                            /** Number of sets */
                            gravity = Gravity.CENTER_HORIZONTAL
                            setPadding(0, verticalPadding, 0, verticalPadding)
                        }

                        setBackgroundColor(Color.TRANSPARENT)

                        // Padding and background are set before this null check, so a null
                        // exercise still yields a blank cell with its padding.
                        exercise?.let {

                            id = View.generateViewId() // Assign a fresh view id once the cell has content

                            if (isFirstColumn) {
                                /** Exercise name */
                                text = exerciseName(
                                    exercise.name,
                                    exercise.groupType,
                                    context,
                                    NameStyle.WorkoutSummary
                                )
                            } else {
                                /** Number of sets */
                                text = when (exercise.sets.count()) {
                                    0 -> "-"
                                    else -> "${exercise.sets.count()}"
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Follow-along sessions get a single table, and its header has nothing above it.
         */
        fun setFollowAlongExercises(
            col1Title: String,
            col2Title: String,
            exercises: RealmList<RecordedExercise>
        ) {
            val tableHeaderIds = TableLayoutHelper.createTableHeader(
                binding.workoutTableView,
                col1Title,
                col2Title,
                false
            )

            // These are the table layouts we need
            val layout = binding.workoutTableView
            val context = binding.workoutTableView.context
            val exerciseItem = exercises

            TableLayoutHelper.populateTable(
                exerciseItem.size,
                tableHeaderIds,
                layout
            ) { rowIndex, columnIndex ->
                val exercise = exerciseItem[rowIndex]
                val isFirstColumn = columnIndex == 0

                return@populateTable TextView(context).apply {
                    id = View.generateViewId()

                    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding32x)
                    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding16x)

                    if (isFirstColumn) {
                        /** Exercise name */
                        setLineSpacing(10f, 1f)
                        setPadding(horizontalPadding, verticalPadding, 0, verticalPadding)
                    } else {
                        /** Percentage completed */
                        gravity = Gravity.CENTER_HORIZONTAL
                        setPadding(0, verticalPadding, 0, verticalPadding)
                    }

                    setBackgroundColor(Color.TRANSPARENT)

                    exercise?.let {

                        id = View.generateViewId() // Assign a fresh view id once the cell has content

                        // The round count passed in is the number of associated supersets, so it
                        // is the same total that the percentage column divides by.
                        if (isFirstColumn) {
                            /** Exercise name */
                            text = followAlongExerciseName(
                                exercise.name,
                                exercise.associatedSupersets.size,
                                context
                            )
                        } else {
                            /** Percentage completed */
                            text = "${exercise.followingCompletedPercentage()}%"
                        }
                    }
                }
            }
        }

        /**
         * Draws a one-row table of the given name and a percentage, for sessions that have a
         * single overall progress value.
         */
        fun setProgress(col1Title: String, col2Title: String, name: String, progress: Int) {
            val tableHeaderIds = TableLayoutHelper.createTableHeader(
                binding.workoutTableView,
                col1Title,
                col2Title,
                false
            )

            // These are the table layouts we need
            val layout = binding.workoutTableView
            val context = binding.workoutTableView.context

            // Only one row is requested, so the row index is ignored.
            TableLayoutHelper.populateTable(1, tableHeaderIds, layout) { _, columnIndex ->
                val isFirstColumn = columnIndex == 0

                return@populateTable TextView(context).apply {
                    id = View.generateViewId()

                    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding32x)
                    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.padding16x)

                    if (isFirstColumn) {
                        /** Exercise name */
                        setLineSpacing(10f, 1f)
                        setPadding(horizontalPadding, verticalPadding, 0, verticalPadding)
                    } else {
                        /** Percentage completed */
                        gravity = Gravity.CENTER_HORIZONTAL
                        setPadding(0, verticalPadding, 0, verticalPadding)
                    }

                    setBackgroundColor(Color.TRANSPARENT)

                    // Because the type is plain Exercise with the default Header style, the name
                    // is uppercased and shown with the title appearance, with no type suffix or
                    // icon.
                    if (isFirstColumn) {
                        /** Exercise name */
                        text =
                            exerciseName(name, ExerciseGroupType.Exercise, context)
                    } else {
                        /** Percentage completed */
                        text = progress.toString() + "%"
                    }
                }
            }
        }
    }
}
