/*
 * Binds a DrawableCallback to the View it draws into.
 */
package app.imageloading

import android.view.View

interface ViewTarget<out T : View> : DrawableCallback {
  val view: T
}
