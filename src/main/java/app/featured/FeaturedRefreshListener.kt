package app.featured

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SwipeRefreshBinding

class FeaturedRefreshListener(
    private val fragment: com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment,
    private val presenter: SwipeRefreshBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The content sync runs first; its callback reloads the rails and stops the indicator.
        fragment.settings?.refresh { FeaturedRefreshListener2(fragment, presenter).invoke(it) }
    }
}
