/*
 * Inflates the plan preview layout under the app theme and builds a plan header with one real
 * label and one zero-week label. It feeds the header's fields to
 * FeaturedHeaderBinder.bindFeaturedHeader on the layout's app bar, then reads the bound views
 * back: the title in both the header and the collapsing toolbar, one label child and a visible
 * check button.
 */
package com.gartedor.fitness.ui.common

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.PlanPreviewBinding
import com.google.android.flexbox.FlexboxLayout
import com.gartedor.fitness.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import planpreview.PlanPreviewDomainModelHeader
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeaturedHeaderBinderTest {

    @Test
    fun planPreviewHeaderFromTheSharedLayoutGetsItsTitleAndLabels() {
        // The application context is wrapped in Theme_App so attributes the layout takes from the
        // theme resolve when it is inflated.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App)
        val binding = PlanPreviewBinding.inflate(LayoutInflater.from(context), null, false)
        // The image URL joins the stub.server system property, or a local default when the
        // property is unset, with an image path; the video flag is true.
        val header = PlanPreviewDomainModelHeader(
            "Strength Basics",
            true,
            URL(System.getProperty("stub.server", "http://127.0.0.1:8089/") + "images/plan.jpg"),
            listOf(
                FeaturedHeaderBinder.ImageLabel(R.drawable.action_bookmark, "4 Weeks", false),
                FeaturedHeaderBinder.ImageLabel(R.drawable.action_bookmark, "0 Weeks", false)
            )
        )
        val appBar = binding.collapsingHeader.appBarLayoutView

        // Only the title, video flag, image URL and labels come from the header; the nulls and the
        // false flag fill the binder's other positional parameters.
        FeaturedHeaderBinder.bindFeaturedHeader(
            appBar, null, header.featuredHeaderTitle, null, header.hasVideo,
            header.imageUrl, header.imagesLabel, false, null
        )

        assertEquals("Strength Basics", binding.collapsingHeader.featuredHeaderTitleView.text.toString())
        assertEquals(
            "Strength Basics",
            appBar.findViewById<TextView>(R.id.collapsing_toolbar_layout_text).text.toString()
        )
        // The "0 Weeks" label is skipped.
        assertEquals(1, appBar.findViewById<FlexboxLayout>(R.id.summary_package_items).childCount)
        // The check button is expected visible after binding with these arguments.
        assertEquals(View.VISIBLE, appBar.findViewById<View>(R.id.header_check_something_button).visibility)
    }
}
