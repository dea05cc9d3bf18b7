package app.followalong.tasks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Toolbar navigation click of a screen: pops the screen of the held fragment off the back stack.
 * kind tells the caller's screen apart (1 = social sharing); every kind goes back the same way.
 */
class BackNavigationListener(
    private val kind: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().popBackStack()
    }
}
