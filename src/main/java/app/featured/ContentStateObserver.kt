/*
 * Sends LiveData values to views, and `kind` picks what `target` is cast to. Kind 0 treats
 * `target` as the featured fragment and passes Added or Removed to its explore parent as true or
 * false, doing nothing when the parent is null. Any other kind drives a loading switch from a
 * nullable Boolean.
 */
package app.featured

import androidx.lifecycle.Observer
import com.gartedor.fitness.ui.settings.LoadingSwitchView

class ContentStateObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment
                when (t as com.gartedor.fitness.ui.explore.featured.view.FeaturedEvent) {
                    com.gartedor.fitness.ui.explore.featured.view.FeaturedEvent.Added -> {
                        val parent = fragment.exploreParent
                        if (parent != null) {
                            parent.onSelectionChanged(true)
                        }
                    }
                    com.gartedor.fitness.ui.explore.featured.view.FeaturedEvent.Removed -> {
                        val parent = fragment.exploreParent
                        if (parent != null) {
                            parent.onSelectionChanged(false)
                        }
                    }
                }
            }
            else -> {
                val view = target as LoadingSwitchView
                // Null means still loading: null turns loading on and leaves the switch unchecked,
                // true ends loading and checks it, and false ends loading and unchecks it.
                val wrappedTag = t as Boolean?
                view.setIsLoading(wrappedTag == null)
                view.valueView.setCheckedSilent(wrappedTag == true)
            }
        }
    }
}
