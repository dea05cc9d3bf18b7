/*
 * Supplies one inflated page per slide to a ViewPager, adding each page to the container on
 * creation and removing it on destruction. The page view itself is the key object that
 * isViewFromObject compares against.
 */
package com.gartedor.fitness.ui.featureHighlight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.viewpager.widget.PagerAdapter
import com.gartedor.fitness.R
import viewbinding.ItemPagerFeatureHighlightBinding

class FeatureHighlightPagerAdapter :
  PagerAdapter() {

  val slides = FeatureHighlightSlides.slides

  override fun getCount(): Int = slides.size

  override fun isViewFromObject(view: View, obj: Any) = view == obj as View

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val inflater = LayoutInflater.from(container.context)
    // The layout root must be a ScrollView for this cast to succeed.
    val view = inflater.inflate(R.layout.item_pager_feature_highlight, container, false) as ScrollView
    val binding = ItemPagerFeatureHighlightBinding.bind(view)
    container.addView(view)

    val slide = slides[position]
    // Every page gets the same image, texts and background, whatever its position.
    binding.imageView.setImageResource(R.drawable.feature_highlight)
    binding.titleView.text = view.context.getString(R.string.start_previously_stopped_workouts)
    binding.bodyView.text = view.context.getString(R.string.restoring_your_workout_progress_is_now_easier)
    binding.bgView.background = view.context.getDrawable(R.color.bg_tb_gradient_secondary)
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }
}
