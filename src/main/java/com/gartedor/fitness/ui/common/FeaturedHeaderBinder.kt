/*
 * Fills a collapsing app-bar header from caller data: it looks up its child views by id, shows
 * either a title or a fallback text, rebuilds the flex row of icon-and-text labels, sets the
 * header text, button visibility and click callback, loads the hero image and shows a subtitle
 * when one is given. The shorter overload and the AppBarLayout extension both forward to the full
 * method, the first with primaryText set to false. The title, fallback and subtitle views are only
 * ever made visible, so a second bind on the same app bar keeps whatever an earlier bind showed.
 */
package com.gartedor.fitness.ui.common

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.ViewFeaturedHeaderLabelBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import java.net.URL

object FeaturedHeaderBinder {
    @JvmStatic
    fun bindFeaturedHeader(
        appBarLayout: AppBarLayout,
        titleText: String?,
        featuredHeaderTitle: String,
        contentText: String?,
        headerButtonIsVisible: Boolean,
        imageUrl: URL,
        imageLabels: List<ImageLabel>,
        primaryText: Boolean,
        buttonListener: (() -> Unit)?
    ) {
        val layoutInflater = LayoutInflater.from(appBarLayout.context)
        // Each lookup uses !!, so the inflated layout must contain every one of these ids or
        // binding throws a NullPointerException.
        val titleView: TextView = appBarLayout.findViewById(R.id.header_primary_text)!!
        val fallbackTextView: TextView = appBarLayout.findViewById(R.id.header_fallback_text)!!
        val subtitleView: TextView = appBarLayout.findViewById(R.id.header_subtitle)!!
        val featuredHeader: FeatureHeaderView = appBarLayout.findViewById(R.id.workout_collapsing_header)!!
        val collapsingToolbarView: CollapsingToolbarLayout = appBarLayout.findViewById(R.id.toolbar_layout)!!
        val header: TextView = appBarLayout.findViewById(R.id.header_title)!!
        val button: ImageButton = appBarLayout.findViewById(R.id.header_check_something_button)!!
        val summaryItems: FlexboxLayout = appBarLayout.findViewById(R.id.summary_package_items)!!

        // A non-null titleText wins; the fallback text is shown only when there is no title and
        // primaryText is true, and otherwise neither view is touched.
        if (titleText != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = titleText
        } else if (primaryText) {
            fallbackTextView.visibility = View.VISIBLE
        }

        // Clearing first keeps labels from piling up when the same header is bound again.
        summaryItems.removeAllViews()

        for (labelItem in imageLabels) {
            // A label titled exactly "0 Weeks" gets no view at all.
            if (labelItem.title.equals("0 Weeks")) continue
            // The view is inflated without a parent, so it has no layout params until addView
            // gives it FlexboxLayout ones; the cast below therefore has to come after addView.
            val labelBinding = ViewFeaturedHeaderLabelBinding.inflate(layoutInflater, null, false)
            labelBinding.summaryPackageIcon.setImageResource(labelItem.image)
            labelBinding.summaryPackageText.text = labelItem.title

            summaryItems.addView(labelBinding.root)
            with(labelBinding.root.layoutParams as FlexboxLayout.LayoutParams) {
                // A label with lineBreak true starts a new flex line instead of sharing the
                // previous one.
                isWrapBefore = labelItem.lineBreak
            }
        }

        header.text = featuredHeaderTitle
        button.isVisible = headerButtonIsVisible
        // A null listener leaves any click listener set by an earlier bind in place.
        buttonListener?.let { callback -> button.setOnClickListener { callback() } }
        featuredHeader.loadImage(imageUrl, ImageLoader.ImageSize.Large, ImageLoader.ImageSize.Medium)
        // The same title also goes into the text view inside the collapsing toolbar.
        collapsingToolbarView.findViewById<TextView>(R.id.collapsing_toolbar_layout_text)!!.text = featuredHeaderTitle
        if (contentText != null) {
            subtitleView.isVisible = true
            subtitleView.text = contentText
        }
    }

    /**
     * The collection header: the hero image with topChips as its labels and no fallback title; a
     * tap on the header button calls onTopChipClick.
     */
    @JvmStatic
    fun bindFeaturedHeader(
        appBarLayout: AppBarLayout,
        titleText: String?,
        featuredHeaderTitle: String,
        contentText: String?,
        headerButtonIsVisible: Boolean,
        heroImageUrl: URL,
        topChips: List<ImageLabel>,
        onTopChipClick: (() -> Unit)?
    ) = bindFeaturedHeader(
        appBarLayout, titleText, featuredHeaderTitle, contentText, headerButtonIsVisible,
        heroImageUrl, topChips, false, onTopChipClick
    )

    /**
     * image is a drawable resource id passed to setImageResource; lineBreak maps to isWrapBefore.
     */
    data class ImageLabel(val image: Int, val title: String, val lineBreak: Boolean)
}

/** [FeaturedHeaderBinder.bindFeaturedHeader] on this app bar. */
fun AppBarLayout.bindFeaturedHeader(
    titleText: String?,
    featuredHeaderTitle: String,
    contentText: String?,
    headerButtonIsVisible: Boolean,
    imageUrl: URL,
    imageLabels: List<FeaturedHeaderBinder.ImageLabel>,
    primaryText: Boolean,
    buttonListener: (() -> Unit)?,
) = FeaturedHeaderBinder.bindFeaturedHeader(
    this, titleText, featuredHeaderTitle, contentText, headerButtonIsVisible, imageUrl, imageLabels, primaryText, buttonListener,
)
