/*
 * Root explore screen for plans. onViewCreated builds a PlanDayAdapter, puts it into the home
 * section, observes the view model's plans through a ContentDispatcher and then calls getGoals.
 * onDestroyView detaches both recycler adapters before dropping the binding.
 */
package com.gartedor.fitness.ui.explore

import app.explore.adapter.PlanDayAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.HomeSectionBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.viewmodel.ExplorePlansViewModel
import app.ui.collapse.SpacingItemDecoration2
import explore.HiltExplorePlansFragment
import app.tagging.ActionDispatcher
import app.tagging.ContentDispatcher

class ExplorePlansFragment : HiltExplorePlansFragment() {

  var binding: HomeSectionBinding? = null

  override val hasCollapsingAppBar: Boolean = false
  override val isRootScreen: Boolean = true

  val viewModel: ExplorePlansViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = HomeSectionBinding.inflate(inflater, container, false).also {
    binding = it
  }.root

  override fun onDestroyView() {
    super.onDestroyView()

    binding!!.apply {
      // Detaching the adapters means neither recycler view holds one after the view is gone.
      homeSection.binding.recyclerView.adapter = null
      recyclerView.adapter = null
    }
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.apply {
      // The adapter receives SPAN_COUNTS, two fixed numeric arguments passed as they are, and an
      // ActionDispatcher bound to this fragment.
      val adapter = PlanDayAdapter(
        SPAN_COUNTS,
        2131886093,
        ActionDispatcher(1, this@ExplorePlansFragment),
        2131165516,
      )

      homeSection.setContent(adapter)

      viewModel.plans.observe(viewLifecycleOwner, ContentDispatcher(2, this@ExplorePlansFragment))
      viewModel.getGoals()

      val n = resources.getDimensionPixelSize(R.dimen.default_dual_spacing)
      // The decoration gets the full spacing and half of it; for a 32px dimension that is 32 and
      // 16, and integer division rounds odd values down.
      recyclerView.addItemDecoration(SpacingItemDecoration2(n, n / 2))
    }
  }

  companion object {
    @JvmField
    val SPAN_COUNTS: List<Int> = listOf(3, 4, 5, 6, 7)
  }
}
