/*
 * Shows a list of athlete summaries under a toolbar. onCreateView inflates the list binding, and
 * onViewCreated wires the toolbar to navigation and builds an adapter whose click listener
 * navigates to an author screen. It then observes the view model's results, refilling the adapter
 * and setting the header title and subtitle. The binding and adapter exist only from onCreateView
 * to onDestroyView, which clears both. ItemSpacingDecoration adds a bottom gap under each row, and
 * EntryViewBinder fills one row's image, title and subtitle.
 */
package com.gartedor.fitness.ui.explore

import app.explore.adapter.AthleteAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterListBinding
import com.bumptech.glide.request.RequestOptions
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.common.CircleImageView
import com.gartedor.fitness.ui.explore.viewmodel.AthleteResultsViewModel
import app.di.ActionViewAuthor
import explore.HiltAthleteResultsFragment

/** Athlete results view. */
public class AthleteResultsFragment : HiltAthleteResultsFragment() {
  /**
   * Non-null only between onCreateView and onDestroyView; the !! reads in this class rely on being
   * called inside that window.
   */
  internal var binding: FilterListBinding? = null

  private val viewModel: AthleteResultsViewModel by viewModels()
  internal var resultsAdapter: AthleteAdapter? = null

  override val hasCollapsingAppBar: Boolean get() = false

  @Override
  public override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    this.binding = FilterListBinding.inflate(inflater, container)
    return this.binding!!.root
  }

  @Override
  override fun onDestroyView() {
    super.onDestroyView()
    this.resultsAdapter = null
    this.binding = null
  }

  @Override
  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    this.binding!!.apply {
      super.onViewCreated(view, savedInstanceState)

      headerBinding.toolbar.apply {
        NavigationUI.setupWithNavController(this, NavHostFragment.findNavController(this@AthleteResultsFragment))
        setTitle(R.string.title_athlete_results)
      }

      // The adapter is kept in a field so the results observer can reach it; each emission
      // replaces its entire summaries list.
      this@AthleteResultsFragment.resultsAdapter = AthleteAdapter().also { adapter ->
        recyclerView.apply {
          setAdapter(adapter)
          addItemDecoration(ItemSpacingDecoration(view.context))
        }
        // A click navigates with the clicked id and the fixed type string "athlete".
        adapter.listener = object : AthleteAdapter.AthleteClickListener {
          override fun onAthleteClick(id: String, creatorName: String) {
            NavHostFragment.findNavController(this@AthleteResultsFragment).navigate(
              ActionViewAuthor(id, "athlete")
            )
          }
        }
      }

      // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so the
      // binding!! reads inside do not run after onDestroyView nulls it.
      viewModel.results.observe(viewLifecycleOwner) { results ->
        resultsAdapter?.apply { summaries.clear(); summaries.addAll(results.athletes); notifyDataSetChanged() }
        binding!!.headerBinding.titleText.text = results.title
        binding!!.headerBinding.subtitleText.text = results.subtitle
      }

      // Only the top and bottom of the list get padding, equal to the spacing dimension; the sides
      // stay at zero.
      val spacing = resources.getDimensionPixelSize(R.dimen.home_recycler_view_spacing)
      recyclerView.setPadding(0, spacing, 0, spacing)

      filterButton.visibility = View.GONE
    }
  }

  /**
   * The bottom offset is read once, at construction, from the default spacing dimension, and every
   * item gets that same value.
   */
  public class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val bottomSpacing: Int =
      context.resources.getDimensionPixelOffset(R.dimen.default_spacing)

    @Override
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      // The base call zeroes all four sides, so only the bottom ends up non-zero.
      super.getItemOffsets(outRect, view, parent, state)

      outRect.bottom = bottomSpacing
    }
  }

  object EntryViewBinder {
    /**
     * The image is requested at the small size, center-cropped and then circle-cropped before it
     * goes into the view.
     */
    fun bindEntry(
      entry: AthleteAdapter.AthleteSummary,
      athleteImageView: CircleImageView,
      title: TextView,
      subtitle: TextView
    ) {
      athleteImageView.let { imageView ->
        ImageLoader(imageView)
          .load(entry.imageUrl, ImageLoader.ImageSize.Small)
          .centerCrop()
          .apply(RequestOptions.circleCropTransform())
          .into(imageView)
      }
      title.text = entry.title

      subtitle.apply {
        // The subtitle falls back to authorType's name when specialism is null or empty; for
        // example, a specialism of "" shows authorType.name.
        text = entry.specialism?.takeIf { it.isNotEmpty() } ?: entry.authorType.name
        setTextColor(this.resources.getColor(R.color.dark_grey, null))
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
