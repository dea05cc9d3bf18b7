package rum.fragment

import android.app.Fragment

/** Stops the view of a fragment once its delay has passed. */
class ViewStopRunnable(
    private val callbacks: RumFragmentLifecycleCallbacks,
    private val fragment: Fragment
) : Runnable {
    override fun run() {
        callbacks.stopView(fragment)
    }
}
