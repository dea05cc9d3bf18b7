/*
 * Handles a click on the explore home screen: it finds the pager page currently shown and
 * navigates to the bookmark list named after that page.
 */
package explore

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainScreenBinding
import com.gartedor.fitness.ui.explore.ExploreHomeFragment
import app.di.ActionViewBookmarkList

class ExploreHomeTabClickListener(
    val binding: MainScreenBinding,
    val fragment: ExploreHomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // currentItem is used directly as an index into pages, so the adapter's page list must
        // follow the pager's item order.
        val listType = fragment.pagerAdapter.pages[binding.viewPager.currentItem].name
        NavHostFragment.findNavController(fragment).navigate(ActionViewBookmarkList(listType))
    }
}
