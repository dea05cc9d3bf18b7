/*
 * Image request hooks for placeholder, result and error; each defaults to no-op.
 */
package app.imageloading

import android.graphics.drawable.Drawable

interface DrawableCallback {
  fun onStart(placeholder: Drawable?) {}
  fun onSuccess(result: Drawable) {}
  fun onError(error: Drawable?) {}
}
