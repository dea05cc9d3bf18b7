/*
 * Sends LiveData values to the featured screen, with `kind` picking the cast as in the other
 * observer. Kind 0 takes a view state, ignores everything but Content, and adds or updates one
 * section view per rail, keyed by rail id. Any other kind shows an optional message in a Snackbar
 * on a loading switch and then always ends its loading.
 */
package app.featured

import android.view.View
import androidx.lifecycle.Observer
import app.ui.section.ContentSectionView
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.ui.settings.LoadingSwitchView

class RailListObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment
                val state = t as com.gartedor.fitness.ui.explore.featured.view.FeaturedViewState?
                when (state) {
                    is com.gartedor.fitness.ui.explore.featured.view.FeaturedViewState.Content -> {
                        val rails = state.rails
                        // Content is assumed to arrive only while the fragment's view binding
                        // exists; otherwise `!!` throws.
                        val binding = fragment.binding!!
                        val railScrollStates = fragment.railScrollStates

                        // Clearing saved scroll positions and existing rails first means every
                        // rail in this state is built as a new view below.
                        if (state.clearRails) {
                            railScrollStates.clear()
                            fragment.clearRails()
                        }

                        for (rail in rails) {
                            // A rail id already on screen is updated in place, which keeps its
                            // position in the container and its scroll offset.
                            val view = fragment.railViews[rail.id]
                            val items = rail.items
                            val contentType = rail.style
                            val title = rail.title

                            if (view != null) {
                                view.updateItems(contentType, title, items)
                            } else {
                                val contentSectionView = ContentSectionView(fragment.requireContext()).apply {
                                    bookmarkListener = fragment
                                    listener = fragment
                                    showSection(contentType, title, rail.id, items)
                                    id = View.generateViewId()
                                }

                                // New rails are appended, so on-screen order is the order in which
                                // ids first appear.
                                binding.listContainer.addView(
                                    contentSectionView,
                                    android.widget.LinearLayout.LayoutParams(
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )

                                // Registering the view lets later states with the same id update
                                // it instead of adding a duplicate.
                                fragment.railViews[rail.id] = contentSectionView

                                // A stored scroll state for this id is restored onto the new
                                // section's list, so its position carries over when the view is
                                // rebuilt.
                                val savedState = railScrollStates[rail.id]
                                if (savedState != null) {
                                    val layoutManager = contentSectionView.binding.recyclerView.layoutManager
                                    layoutManager?.onRestoreInstanceState(savedState)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val view = target as LoadingSwitchView
                // Null means there is nothing to report; either way, loading ends.
                val msg = t as String?
                if (msg != null) {
                    Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
                }
                view.setIsLoading(false)
            }
        }
    }
}
