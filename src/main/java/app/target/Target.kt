package app.target

import android.graphics.drawable.Drawable

/** A target whose current [drawable] can be read back. */
interface Target {
  val drawable: Drawable?
}
