/*
 * Shows the feature highlight slides in a pager and leaves the screen with navigateUp when a
 * button is tapped. onCreateView builds the binding by hand, and onViewCreated wires the adapter,
 * indicator, page listener, back callback and clicks to it. The public methods read that binding,
 * so they rely on onCreateView having run.
 */
package com.gartedor.fitness.ui.featureHighlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import app.binding.PagerBinding
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.collapse.UserViewModelFragment
import com.gartedor.fitness.R
import app.featurehighlight.FeatureHighlightBackCallback
import app.featurehighlight.FeatureHighlightPageListener
import java.util.Locale

class FeatureHighlightFragment : UserViewModelFragment() {

  override val hasCollapsingAppBar = false

  private var binding: PagerBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_pager, container, false)
    // The root is cast to ConstraintLayout, so the layout's root must be one; the other views are
    // found by id.
    binding = PagerBinding(view as ConstraintLayout, view.findViewById(R.id.backButton), view.findViewById(R.id.nextButton),
      view.findViewById(R.id.pager), view.findViewById(R.id.indicator), view.findViewById(R.id.titleView),
      view.findViewById(R.id.counterView))
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val viewBinding = binding!!
    super.onViewCreated(view, savedInstanceState)

    val pagerAdapter = FeatureHighlightPagerAdapter()
    binding!!.pager.adapter = pagerAdapter
    binding!!.pager.addOnPageChangeListener(FeatureHighlightPageListener(this))
    binding!!.indicator.setViewPager(binding!!.pager)
    // With a single slide there is nothing to step through, so the indicator is hidden but keeps
    // its space.
    binding!!.indicator.isInvisible = pagerAdapter.slides.size == 1
    updateNavigationButtons()
    binding!!.nextButton.setOnClickListener { onContinueClicked() }
    binding!!.backButton.setOnClickListener { onContinueClicked() }
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = FeatureHighlightBackCallback(this))
    setPageTexts(viewBinding.pager.currentItem)
  }

  fun updateNavigationButtons() {
    val adapter = binding!!.pager.adapter ?: return
    // With 3 pages, currentItem 2 gives 2 + 1 == 3, so the next button shows and the indicator is
    // removed. With a single slide, page 0 is already the last.
    val hasReachedLastPage = (binding!!.pager.currentItem + 1) == adapter.count
    binding!!.nextButton.isInvisible = !hasReachedLastPage
    binding!!.indicator.isGone = hasReachedLastPage
  }

  fun onContinueClicked() {
    val hasReachedLastPage = (binding!!.pager.currentItem == FeatureHighlightPagerAdapter().slides.size - 1)
    // Records the counter text in upper case with Locale.ROOT, so the key does not change with the
    // device language, together with whether the last page was reached.
    userViewModel.analytics.setFeatureFlag(binding!!.counterView.text.toString().uppercase(Locale.ROOT), hasReachedLastPage)
    findNavController().navigateUp()
  }

  fun setPageTexts(position: Int) {
    // The position must be a valid index into the slides array.
    val slide = FeatureHighlightSlides.slides[position]
    binding!!.titleView.setText(app.script.R.string.feature_highlight_heading)
    binding!!.counterView.setText(app.script.R.string.of)
  }


  companion object {
    const val START_INDEX = 0
  }
}
