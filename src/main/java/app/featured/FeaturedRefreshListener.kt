package app.featured

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SwipeRefreshBinding
import com.google.android.material.snackbar.Snackbar

class FeaturedRefreshListener(
    private val fragment: com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment,
    private val presenter: SwipeRefreshBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The indicator is hidden on both outcomes. A null result means success and reloads
        // content. Otherwise the result is shown as a snackbar message.
        fragment.contentRefresher.refresh {
            fragment.hideIndicator(presenter)
            if (it == null) {
                fragment.loadContent()
            } else {
                Snackbar.make(fragment.requireView(), it, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
