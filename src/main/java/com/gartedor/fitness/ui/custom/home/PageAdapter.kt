package com.gartedor.fitness.ui.custom.home

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartedor.fitness.R

/**
 * The pages of the custom home tabs: saved workouts (app.customdays.CustomDaysFragment), then plans
 * (app.customdays.ResultsFragment). Both pages share the home fragment's CustomHomeViewModel. The
 * pages are made through the fragment factory, as the navigation component makes its screens.
 */
class PageAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class PageType(@StringRes val title: Int, val fragmentClassName: String) {
        Workouts(R.string.custom_home_tab_workouts, "app.customdays.CustomDaysFragment"),
        Plans(R.string.custom_home_tab_plans, "app.customdays.ResultsFragment"),
    }

    val pages: List<PageType> = listOf(PageType.Workouts, PageType.Plans)

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        fragment.childFragmentManager.fragmentFactory.instantiate(
            fragment.requireContext().classLoader,
            pages[position].fragmentClassName
        )
}
