/*
 * Lists exercise explanations with a single selected row, which shows the current playState while
 * every other row shows None. A full bind also disables rows whose explanation has no media and
 * attaches an ItemClickListener carrying the item, this adapter and the position. Binds with
 * payloads refresh only the selection and play state, keeping the click listener and enabled flag
 * from the earlier full bind.
 */
package com.gartedor.fitness.ui.explanation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileHeaderBinding2 as ProfileHeaderBinding
import explanation.ui.exercise.ContentPlayState
import explanation.ui.exercise.ExerciseExplanationViewHolder
import exercise.ItemClickListener
import app.goal.Gender

class ExplanationAdapter : RecyclerView.Adapter<ExerciseExplanationViewHolder>() {
  interface PositionListener {
    fun onPositionSelected(position: Int)
  }

  /**
   * Setting items, selectedPosition or playState does not notify the adapter; callers request
   * rebinding themselves.
   */
  var items: List<ExerciseExplanation> = ArrayList()

  var gender: Gender = Gender.Male

  var selectedPosition = 0

  var listener: PositionListener? = null

  var playState: ContentPlayState = ContentPlayState.Paused

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ExerciseExplanationViewHolder {
    val binding = ProfileHeaderBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ExerciseExplanationViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: ExerciseExplanationViewHolder,
    position: Int
  ) {
    val explanation = items[position]
    val isSelected = position == selectedPosition
    holder.bindItem(isSelected, explanation)
    val contentHasMedia = explanation.media != null
    // Rows without media stay listed but disabled.
    holder.itemView.isEnabled = contentHasMedia
    holder.playbackState = if (isSelected) {
      playState
    } else {
      ContentPlayState.None
    }
    holder.itemView.setOnClickListener(
      ItemClickListener(
        explanation,
        this,
        position
      )
    )
  }

  override fun onBindViewHolder(
    holder: ExerciseExplanationViewHolder,
    position: Int,
    payloads: List<Any>
  ) {
    // An empty payload list means a full rebind; any payload, whatever it holds, triggers only the
    // partial refresh below.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      val isSelected = position == selectedPosition
      holder.bindItem(isSelected, items[position])
      holder.playbackState = if (isSelected) {
        playState
      } else {
        ContentPlayState.None
      }
    }
  }

  override fun getItemCount() = items.size
}
