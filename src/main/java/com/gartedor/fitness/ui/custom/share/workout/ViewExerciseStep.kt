/*
 * Renders one exercise step of a custom workout: its name, a circular icon, column headers and a
 * table with one row per set target. onFinishInflate finds the required children and builds the
 * binding, so bindStep works only after inflation has finished. bindStep sets the name and image,
 * then picks the headers and unit visibility from the step's exercise type. It then clears the
 * table and inflates a fresh row for each weight, rep or duration target, handing each row to
 * ViewExerciseSetTargets.addItemView.
 */
package com.gartedor.fitness.ui.custom.share.workout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExerciseSetTargetsBinding
import binding.ExerciseStepBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.ui.common.CircleImageView
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter
import app.goal.Gender
import goal.toCode
import requests.ImageRequestOptions
import settings2.getExerciseMediaForGender
import transitions.DrawableTransitions
import views.ChildViews
import app.weight.WeightFormatter

class ViewExerciseStep(
  context: Context,
  attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

  // Bindings
  private var _binding: ExerciseStepBinding? = null
  /**
   * Throws NullPointerException if read before onFinishInflate has set _binding; the three view
   * properties below go through it on every access.
   */
  val binding: ExerciseStepBinding get() = _binding!!
  private val exerciseStepTargets: ViewExerciseSetTargets get() = binding.itemTable
  private val imageView: ImageView get() = binding.itemImage
  private val nameView: TextView get() = binding.itemTitle

  lateinit var gender: Gender
  lateinit var formatter: WeightFormatter

  fun bindStep(
    step: MutableCustomExerciseStep,
    type: ExerciseGroupType,
    gender: Gender,
    formatter: WeightFormatter
  ) {
    // Exercise step name
    nameView.text = ExerciseNameHelper.exerciseName(step.name, type, context)

    // Exercise step icon
    val imageLoader = ImageLoader(this)
    // Media is chosen by gender; a step without media, or without media for that gender, falls to
    // the else branch.
    val exerciseMedia = step.media?.getExerciseMediaForGender(gender)
    if (exerciseMedia != null) {
      imageLoader.load(exerciseMedia.imageUrl, ImageLoader.ImageSize.Medium)
        .fitCenter()
        .placeholder(R.drawable.ic_perm_image)
        .apply(ImageRequestOptions.circleCropTransform())
        .transition(DrawableTransitions.defaultTransition())
        .into(imageView)
    } else {
      // Loading the placeholder explicitly replaces any image left from an earlier bind of this
      // view.
      imageLoader.load(R.drawable.ic_perm_image)
        .apply(ImageRequestOptions.circleCropTransform())
        .into(imageView)
    }

    val binding = this.binding

    // Weight unit footer
    binding.itemUnit.text = resources.getString(
      R.string.programs_exercise_weight_footer,
      formatter.unit.toCode()
    )

    // Update UI visibility, based on the exercise type
    binding.apply {
      // Weight and Reps share the reps header; only Weight shows the weight-unit footer set just
      // above.
      when (step.type) {
        ExerciseType.Weight -> {
          itemUnit.visibility = View.VISIBLE
          itemType.text =
            resources.getString(R.string.programs_exercise_reps_header)
        }
        ExerciseType.Reps -> {
          itemUnit.visibility = View.GONE
          itemType.text =
            resources.getString(R.string.programs_exercise_reps_header)
        }
        ExerciseType.Time -> {
          itemUnit.visibility = View.GONE
          itemType.text =
            resources.getString(R.string.programs_exercise_time_header)
        }
      }
    }

    // Clears rows from a previous bind; this runs before the Weight branch's early return, so a
    // weight step without weight targets ends with an empty table.
    exerciseStepTargets.removeAllViews()
    when (step.type) {
      ExerciseType.Weight -> {
        val weightTargets = step.weightTargets ?: return
        val repTargets = step.repTargets
        // Weight targets set the row count, and rep targets are read at the same index. Example:
        // weights [20, null] with reps [10, 8] give rows 1 | 10 | formatted 20 and 2 | 8 | the
        // not-available text.
        weightTargets.forEachIndexed { idx, weight ->
          val row = ExerciseSetTargetsBinding.inflate(
            LayoutInflater.from(exerciseStepTargets.context),
            exerciseStepTargets,
          )

          row.apply {
            // Set the number counter, in column 1
            targetRepsView.visibility = View.VISIBLE
            targetNotesView.visibility = View.VISIBLE
            targetWeightView.text = "${idx + 1}"

            // Set Rep number, in column 2
            val repNumber = repTargets?.get(idx)
              ?: exerciseStepTargets.resources.getString(R.string.profile_not_available)
            // String interpolation handles both cases: an Int target or the fallback text.
            targetRestView.text = "$repNumber"

            // Set Weight, in column 3
            targetNotesView.text =
              weight?.let {
                // Formats the weight with the formatter passed to bindStep, the same one whose
                // unit code fills the footer.
                formatter.formatWeight(it)
              } ?: exerciseStepTargets.resources.getString(R.string.profile_not_available)
          }
          exerciseStepTargets.addItemView(row.rootLayout)
        }
      }
      ExerciseType.Reps -> {
        // A missing rep here shows "-" instead of the not-available text used by the other
        // branches.
        step.repTargets.forEachIndexed { idx, rep ->
          val row = ExerciseSetTargetsBinding.inflate(
            LayoutInflater.from(exerciseStepTargets.context),
            exerciseStepTargets,
          )

          row.apply {
            // Set the number counter, in column 1
            targetWeightView.text = "${idx + 1}"

            // Set Rep number, in column 2
            targetRestView.text = "${rep ?: "-"}"

            // Hiding these two columns leaves only the counter and the rep count in each row.
            targetNotesView.visibility = View.GONE
            targetRepsView.visibility = View.GONE
          }
          exerciseStepTargets.addItemView(row.rootLayout)
        }
      }
      ExerciseType.Time -> {
        // A step without duration targets gets no rows; each duration is widened to Long and
        // formatted by WorkoutSummaryFormatter.
        step.durationTargets?.forEachIndexed { idx, duration ->
          val row = ExerciseSetTargetsBinding.inflate(
            LayoutInflater.from(exerciseStepTargets.context),
            exerciseStepTargets,
          )

          row.apply {
            // Set the number counter, in column 1
            targetWeightView.text = "${idx + 1}"

            // Set duration, in column 2
            targetRestView.text = if (duration == null) {
              exerciseStepTargets.resources.getString(R.string.profile_not_available)
            } else {
              WorkoutSummaryFormatter.duration(duration.toLong(), exerciseStepTargets.resources)
                .toString()
            }

            targetNotesView.visibility = View.GONE
            targetRepsView.visibility = View.GONE
          }
          exerciseStepTargets.addItemView(row.rootLayout)
        }
      }
    }
  }

  /**
   * Runs once the XML children exist; it checks every required child and builds the binding that
   * bindStep relies on.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    // Looks up a required child view, failing with the id's resource name when it is missing
    fun <T : View> requiredChild(id: Int): T =
      ChildViews.findChildViewById<T>(id, this)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // The weight header, order and rep header views are looked up only to fail early if the layout
    // lacks them; they are not kept in the binding.
    requiredChild<TextView>(R.id.item_weight_header)
    val typeView = requiredChild<TextView>(R.id.item_type)
    val unitView = requiredChild<TextView>(R.id.item_unit)
    val imageView = requiredChild<CircleImageView>(R.id.item_image)
    requiredChild<View>(R.id.item_order)
    val itemTable = requiredChild<ViewExerciseSetTargets>(R.id.item_table)
    requiredChild<View>(R.id.item_rep_header)
    val nameView = requiredChild<TextView>(R.id.item_title)

    // The constructor takes the type, unit, image, table and title views in this order.
    _binding = ExerciseStepBinding(
      typeView,
      unitView,
      imageView,
      itemTable,
      nameView,
    )
  }
}
