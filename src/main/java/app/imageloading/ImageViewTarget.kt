package app.imageloading

import app.target.Target
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [Target] implementation that wraps an [ImageView].
 *
 * This class plays animated [Drawable]s while the lifecycle is started and stops them
 * otherwise.
 */
internal class ImageViewTarget(val imageView: ImageView):
  ViewTarget<ImageView>, Target, DefaultLifecycleObserver
{
  override val drawable get() = imageView.drawable


  /** Set to true in [onStart] and false in [onStop]. */
  private var isStarted = false

  override val view get() = imageView

  /** Start or stop the drawable's animation depending on the view's current state. */
  private fun updateAnimation() {
    (imageView.drawable as? Animatable)?.apply {
      if (isStarted) start() else stop()
    }
  }

  private fun setDrawable(drawable: Drawable?) {
    (imageView.drawable as? Animatable)?.stop()
    imageView.setImageDrawable(drawable)
    updateAnimation()
  }


  override fun equals(other: Any?) =
    this === other || (other is ImageViewTarget && imageView == other.imageView)

  override fun hashCode() = imageView.hashCode()

  override fun onError(error: Drawable?) = setDrawable(error)

  override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)

  override fun onStart(owner: LifecycleOwner) {
    isStarted = true;
    updateAnimation()
  }

  override fun onStop(owner: LifecycleOwner) {
    isStarted = false;
    updateAnimation()
  }

  override fun onSuccess(result: Drawable) = setDrawable(result)
}
