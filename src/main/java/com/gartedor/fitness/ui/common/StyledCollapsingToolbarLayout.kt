/*
 * CollapsingToolbarLayout that applies its own toolbar margins and title font. The toolbar id is
 * read at construction from the material styleable, at index 23. On attach, if no ancestor fits
 * system windows, the toolbar moves down by half the shared top inset and gets a fixed bottom
 * margin. After inflation, one bold font is used for both the collapsed and the expanded title.
 */
package com.gartedor.fitness.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.appcompat.widget.Toolbar
import app.ui.collapse.SharedIntHolder
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.core.content.res.ResourcesCompat

@SuppressLint(
    "CustomViewStyleable",
    "PrivateResource"
)
class StyledCollapsingToolbarLayout(
    context: Context,
    attrs: AttributeSet?,
) : CollapsingToolbarLayout(context, attrs, 0) {

    private val toolbarId: Int
    init {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.CollapsingToolbarLayout, 0, 0)
        // -1 when the attribute is missing.
        toolbarId = ta.getResourceId(23, -1)
        ta.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only offset the toolbar when no ancestor already handles the system windows
        var viewParent: ViewParent? = parent
        var fitsSystemWindows = false
        // Climbs from the direct parent until a View with fitsSystemWindows is found or the chain
        // ends. A parent that is not a View counts as not fitting, and the climb goes on past it.
        while (viewParent != null && !fitsSystemWindows) {
            if ((viewParent as? View)?.fitsSystemWindows == true) {
                fitsSystemWindows = true
            } else {
                viewParent = viewParent.parent
            }
        }
        if (!fitsSystemWindows) {
            val toolbar = findViewById<Toolbar>(toolbarId)!!
            val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            // An inset not yet known counts as 0. Halving rounds down, e.g. 49 gives a top margin
            // of 24.
            val insetsTop = SharedIntHolder.value ?: 0
            val bottomMargin = resources.getDimensionPixelOffset(2131165354)
            params.topMargin = insetsTop / 2
            params.bottomMargin = bottomMargin
            // Assigning the params again is what makes the new margins take effect in the next
            // layout.
            toolbar.layoutParams = params
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The font resource must exist, since !! throws otherwise. The same typeface serves both
        // title states.
        val sanestromFontBold: Typeface = ResourcesCompat.getFont(
            context,
            2131296259
        )!!
        setCollapsedTitleTypeface(sanestromFontBold)
        setExpandedTitleTypeface(sanestromFontBold)
    }
}
