/*
 * Contract for a screen component: take a host activity, bind to and unbind from a view, and
 * report visibility and enabled state.
 */
package callbacks

import androidx.fragment.app.FragmentActivity
import train.ui.TrainActivityObserver
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

interface ScreenCallbacks {

  /**
   * The activity is nullable, so implementations must handle having none.
   */
  fun setFragment(fragment: FragmentActivity?)
  fun bindView(viewContextWrapper: FragmentContextWrapper, trainActivityObserver: TrainActivityObserver)
  fun unbindView()
  fun isVisible(): Boolean
  fun isEnabled(): Boolean
}
