/*
 * Connects ShareController to the plan fragment. Messages go to a snackbar on the fragment's
 * recycler view, and the host activity is the fragment's own, which is null when detached.
 */
package app.customplan2

import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import app.share.ShareController

internal class ShareResultListener(
    val fragment: ViewCustomPlanFragment
) : ShareController.ShareCallback {

    override fun showMessage(message: String) {
        Snackbar.make(fragment.binding!!.recyclerView, message, -1).show()
    }

    override fun getHostActivity(): FragmentActivity? {
        return fragment.activity
    }
}
