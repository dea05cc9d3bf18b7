package tabstrategy

import com.gartedor.fitness.ui.custom.home.PageAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab after its page. [pageCount] is the number of tabs the caller lays out.
 */
class TabTitleStrategy(
    private val pageCount: Int,
    private val adapter: PageAdapter,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (position < pageCount) tab.setText(adapter.pages[position].title)
    }
}
