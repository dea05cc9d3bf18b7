package com.gartedor.fitness.ui.athlete.day

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseStep
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.ui.common.VerticalTextView
import imaging.ImageTransitions
import app.fragments.WorkoutSetClickListener
import java.net.URL

object WorkoutPreviewBinder {

    fun populateSteps(
        container: ConstraintLayout,
        steps: ArrayList<ExerciseStepInfo>,
        listener: SetsAndRepsWorkoutPreviewFragment.OnExerciseSelectedListener?
    ) {
        val context = container.context
        val imageLoader = ImageLoader(context)
        val inflater = LayoutInflater.from(context)
        val resources = container.resources
        val stepViewIds = ArrayList<Int>()

        val stepSpacing = resources.getDimensionPixelOffset(R.dimen.preview_step_size)
        val edgeMargin = resources.getDimensionPixelOffset(R.dimen.spacing_small)
        val superSetVertical = resources.getDimensionPixelOffset(R.dimen.super_set_vertical_spacing)
        val horizontal = resources.getDimensionPixelOffset(R.dimen.super_set_horizontal_spacing)

        val constraintSet = ConstraintSet()

        steps.forEachIndexed { i, step ->
            // Create the view
            val view = inflater.inflate(R.layout.view_workout_preview_step, container, false)
            view.id = View.generateViewId()
            view.tag = "${step.groupIndex} - $i"

            view.findViewById<TextView>(R.id.view_workout_preview_step_title).text = step.step.name
            imageLoader
                .load(step.imageUrl, ImageLoader.ImageSize.Small)
                .transition(ImageTransitions.crossFade())
                .into(
                    view.findViewById<ImageView>(R.id.view_workout_preview_step_image)
                )
            view.findViewById<TextView>(R.id.view_workout_preview_step_label1).text = step.step.label1
            view.findViewById<TextView>(R.id.view_workout_preview_step_label2).text = step.step.label2

            container.addView(view)
            // Set up the click listener
            if (listener == null) {
                view.isClickable = false
            } else {
                view.setOnClickListener(WorkoutSetClickListener(listener, i))
            }
            // Optionally show the play icon
            val video = view.findViewById<ImageView>(R.id.view_workout_preview_step_play_icon)
            if (step.hasVideo) {
                video.visibility = View.VISIBLE
            } else {
                video.visibility = View.GONE
            }

            stepViewIds.add(view.id)
        }
        constraintSet.clone(container)

        var prevStepId = 0
        var superSetStart: Int? = null
        var superSetGroupIndex: Int? = null
        stepViewIds.forEachIndexed { index, viewId ->
            val step = steps[index]
            val isFirst = index == 0
            val isLast = index == stepViewIds.lastIndex
            val itemTopSpacing = when {
                isFirst -> stepSpacing
                steps[index - 1].groupType == ExerciseGroupType.Exercise ||
                    steps[index].groupType == ExerciseGroupType.Exercise ->
                    stepSpacing
                else -> superSetVertical
            }

            constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, edgeMargin)
            constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, edgeMargin)

            // Vertical constraints
            if (isFirst) {
                // First one attaches to the top
                constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, stepSpacing)
            } else {
                // Now constrain below
                constraintSet.connect(viewId, ConstraintSet.TOP, prevStepId, ConstraintSet.BOTTOM, itemTopSpacing)
            }
            if (isLast) {
                // Last one attaches to the bottom
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, edgeMargin)
            }
            // Constrain size - width matches constraint, height wraps content
            constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT)

            // Now handle supersets
            if (superSetStart != null) {
                val superSetBottom = if (isLast && step.groupType != ExerciseGroupType.Exercise) {
                    stepViewIds.last()
                } else if (isLast) {
                    stepViewIds[index - 1]
                } else {
                    stepViewIds[index - 1]
                }

                if (superSetGroupIndex != null && step.groupIndex == superSetGroupIndex && !isLast) {
                    // Still inside the current group
                } else {
                    // Create the marker view
                    val start = steps[superSetStart!!]
                    val startId = stepViewIds[superSetStart!!]
                    val marker = inflater.inflate(R.layout.view_workout_preview_super_set_marker, container, false)
                    marker.id = View.generateViewId()

                    marker.findViewById<VerticalTextView>(R.id.view_workout_preview_super_set_marker_title)
                        .text = start.groupType.localizedName
                    container.addView(marker)

                    // Constrain the marker
                    constraintSet.connect(marker.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontal)
                    constraintSet.connect(marker.id, ConstraintSet.TOP, startId, ConstraintSet.TOP)
                    constraintSet.connect(marker.id, ConstraintSet.BOTTOM, superSetBottom, ConstraintSet.BOTTOM)
                    constraintSet.constrainHeight(marker.id, ConstraintSet.MATCH_CONSTRAINT)
                    constraintSet.constrainWidth(marker.id, ConstraintSet.WRAP_CONTENT)

                    // Clear our super set state
                    superSetStart = null
                    superSetGroupIndex = null
                }
            }

            // are we starting one?
            if (step.groupType != ExerciseGroupType.Exercise && superSetStart == null) {
                superSetStart = index
                superSetGroupIndex = step.groupIndex
            }

            prevStepId = viewId
        }
        constraintSet.applyTo(container)
    }

    fun repsLabel(exercise: StoreExerciseStep, resources: Resources): String {
        val resource = R.plurals.exercise_detail_footer_description_reps
        val reps = exercise.repTargets?.firstOrNull()
        val repCount = reps?.max ?: 1
        return resources.getQuantityString(resource, repCount, repCount)
    }

    data class ExerciseInfo(
        val name: String,
        val label1: String,
        val label2: String,
        val imageUrl: URL
    )

    data class ExerciseStepInfo(
        val step: ExerciseInfo,
        val groupType: ExerciseGroupType,
        val groupIndex: Int,
        val imageUrl: URL,
        val hasVideo: Boolean
    )

    interface StepClickListener {
        fun onItemClick(position: Int)
    }
}
