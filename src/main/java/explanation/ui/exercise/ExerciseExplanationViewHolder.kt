/*
 * Binds one exercise row in the explanation list and shows its playback state. bindItem sets name,
 * colours and badge for highlighted or plain rows and then calls updatePlaybackIndicator, which
 * can also be called alone after playbackState changes to refresh only the icon and badge
 * animation.
 */
package explanation.ui.exercise

import com.gartedor.fitness.R

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileHeaderBinding2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.progress.ExerciseNameHelper

class ExerciseExplanationViewHolder(
    val binding: ProfileHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Created on first use and then reused each time this holder is rebound.
   */
  val imageLoader by lazy { ImageLoader(itemView) }

  /**
   * Callers set this before binding or before calling updatePlaybackIndicator; both read it.
   */
  var playbackState: ContentPlayState = ContentPlayState.None

  /**
   * Every view touched is set on both branches, so a recycled holder keeps no state from its
   * previous item.
   */
  fun bindItem(highlighted: Boolean, item: ExerciseExplanation) {
    val nameStyle = if (highlighted) {
      ExerciseNameHelper.Companion.NameStyle.NormalNameHighlight
    } else {
      ExerciseNameHelper.Companion.NameStyle.Normal
    }
    binding.avatar.visibility = View.VISIBLE
    binding.secondaryAvatar.visibility = View.GONE
    val name = item.name
    val type = item.type
    val context = itemView.context
    binding.nameText.text = ExerciseNameHelper.exerciseName(name, type, context, nameStyle)
    val icon = binding.icon
    val badge = binding.badge
    val backgroundColor = if (highlighted) {
      badge.visibility = View.VISIBLE
      // The badge image loads asynchronously, so the listener applies the current playbackState
      // once the drawable is ready; the check in updatePlaybackIndicator may run before the
      // drawable is set.
      imageLoader.load(R.drawable.ic_play_state).addListener(object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
          val animatable = resource as? Animatable
          if (playbackState == ContentPlayState.Playing) {
            animatable?.start()
          } else {
            animatable?.stop()
          }
          return false // we have not handled this, so other listeners can handle this too
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
          return false // we have not handled this, so other listeners can handle this too
        }

      }).into(badge)
      icon.visibility = View.VISIBLE

      // The chosen colour is the value of the if expression and is applied to the row below.
      itemView.resources.getColor(R.color.gs_purple10_light, null)
    } else {
      icon.visibility = View.INVISIBLE
      badge.visibility = View.INVISIBLE

      itemView.resources.getColor(R.color.negative20_light, null)
    }
    binding.avatar.setOutlineVisible(highlighted)
    binding.avatar.setOverlayVisible(highlighted)
    itemView.setBackgroundColor(backgroundColor)
    // Run last so the icon state matches playbackState after the visibility changes above.
    updatePlaybackIndicator()
  }

  fun updatePlaybackIndicator() {
    val icon = binding.icon
    // Reset first because the fourth state sets alpha to 0, and a reused holder would otherwise
    // stay hidden.
    icon.alpha = 1.0f
    // Goes by ordinal, so reordering ContentPlayState changes which state maps to activated,
    // disabled or hidden.
    when (playbackState.ordinal) {
      0 -> {
        icon.isActivated = false
        icon.isEnabled = true
      }
      1 -> {
        icon.isActivated = true
        icon.isEnabled = true
      }
      2 -> {
        icon.isActivated = false
        icon.isEnabled = false
      }
      3 -> icon.alpha = 0.0f
      else -> throw NoWhenBranchMatchedException()
    }

    // Only animated drawables respond; a static badge image or an empty badge does nothing.
    val anim = binding.badge.drawable as? Animatable
    if (playbackState == ContentPlayState.Playing) {
      anim?.start()
    } else {
      anim?.stop()
    }
  }
}
