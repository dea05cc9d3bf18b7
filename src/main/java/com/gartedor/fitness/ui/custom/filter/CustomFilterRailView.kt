/*
 * Inflates the custom filter rail layout into this view and exposes its recycler list and prompt
 * label for callers to fill. The listener is only stored here, for other code to set and read.
 */
package com.gartedor.fitness.ui.custom.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import customfilter.ContentSyncer

class CustomFilterRailView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val recyclerView: RecyclerView
    val titleView: TextView
    var listener: ContentSyncer? = null

    init {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the two lookups search its new children.
        val view: View = inflate(context, R.layout.view_custom_filter_rail, this)
        recyclerView = view.findViewById(R.id.custom_filter_recycler)
        titleView = view.findViewById(R.id.filter_prompt_label)
    }
}
