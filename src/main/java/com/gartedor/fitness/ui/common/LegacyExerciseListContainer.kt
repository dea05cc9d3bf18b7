/*
 * Builds its children in code as one vertical column of rows, one row per exercise group. Each row
 * has a square picture, a name that takes the spare width, and the set count. bind throws away all
 * previous children and rebuilds from scratch, so it can be called again whenever the data
 * changes. A group with an empty step list gets no row at all.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.goal.Gender
import app.util.ContainerAnnotation
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.ui.progress.ExerciseNameHelper

@ContainerAnnotation
class LegacyExerciseListContainer : ConstraintLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    interface Callback

    private object ExerciseKeys {
        /**
         * Joins the parts with dashes, e.g. step "12" and type "video" give "exercise-12-video".
         */
        fun buildStepKey(exerciseStepId: String, type: String): String {
            return "exercise-$exerciseStepId-$type"
        }
    }

    private data class RowGroup(
        val viewId: Int,
        val rows: List<Row>
    )

    /**
     * The nullable ids mark parts a row may lack, unlike the image and name ids, which every row
     * has.
     */
    private data class Row(
        val imageId: Int,
        val playButtonId: Int?,
        val nameId: Int,
        val exerciseId: Int?,
        val setsId: Int?,
    )

    var callback: Callback?
        get() {
            return null
        }
        set(newValue)
            {

            }

    /**
     * One row a group, replacing the previous rows: the first step's picture for [gender] (the male
     * media for Male, the female media otherwise), the group's name and its set count.
     */
    fun bind(exerciseGroups: List<ExerciseGroup>, gender: Gender) {
        // Clears the old column first, so a second bind replaces the rows instead of stacking
        // another column.
        removeAllViews()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // One loader is shared by every row in this pass.
        val imageLoader = ImageLoader(context)
        // 48 dp converted to pixels and truncated, e.g. density 2.75 gives 132 px.
        val imageSize = (48 * resources.displayMetrics.density).toInt()
        exerciseGroups.forEach { group ->
            val step = group.exerciseSteps.firstOrNull() ?: return@forEach
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            val image = ImageView(context)
            row.addView(image, LinearLayout.LayoutParams(imageSize, imageSize))
            // No media, or no variant for the chosen gender, loads nothing, and the ImageView
            // stays blank at its fixed size.
            step.media?.let { if (gender == Gender.Male) it.male else it.female }?.let {
                imageLoader.load(it.imageUrl, ImageLoader.ImageSize.Small).into(image)
            }
            val name = TextView(context).apply {
                text = ExerciseNameHelper.exerciseName(step.name, group.type, context)
            }
            // Width 0 with weight 1 lets the name fill whatever the image and the set count leave,
            // which pushes the count to the row's end.
            row.addView(name, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply { text = group.numberOfSets.toString() })
            column.addView(row)
        }
    }
}
