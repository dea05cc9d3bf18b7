/*
 * Supplies a ViewPager2 with one fragment per entry in pages, creating a new fragment of the kind
 * that matches each ExplorePage and looking up its tab title in titleMapping. Positions index
 * straight into pages, so the list order sets the tab order.
 */
package com.gartedor.fitness.ui.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment
import app.creators.CreatorsFragment
import explore.ExploreWorkoutFragment

class ExplorePagerAdapter(
    fm: Fragment,
    private val titleMapping: Map<ExplorePage, String>,
    val pages: List<ExplorePage>
) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        return when (pages[position]) {
            ExplorePage.Featured -> FeaturedFragment()
            ExplorePage.Workouts -> ExploreWorkoutFragment()
            ExplorePage.Plans -> ExplorePlansFragment()
            ExplorePage.Creators -> CreatorsFragment()
        }
    }

    /**
     * Returns null when titleMapping has no entry for the page at this position.
     */
    fun getPageTitle(position: Int): String? = titleMapping[pages[position]]

    override fun getItemCount(): Int {
        return pages.size
    }

    interface SelectionListener {
        fun onSelectionChanged(selected: Boolean)
    }
}
