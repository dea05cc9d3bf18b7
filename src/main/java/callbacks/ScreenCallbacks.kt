package callbacks

import androidx.fragment.app.x_2
import train.ui.TrainActivityObserver
import app.loyalty.onboarding.FragmentContextWrapper

interface ScreenCallbacks {

  /**
   * Takes a nullable fragment, so implementations must cope with having none.
   */
  fun setFragment(fragment: x_2?)
  fun bindView(viewContextWrapper: FragmentContextWrapper, trainActivityObserver: TrainActivityObserver)
  fun isVisible(): Boolean
  fun isEnabled(): Boolean
}
