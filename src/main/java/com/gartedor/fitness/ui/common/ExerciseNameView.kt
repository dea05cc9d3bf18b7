/*
 * Stacks two full-width text views, a name above a superset line, each themed through its own
 * style-resource wrapper.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.TextView

class ExerciseNameView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val nameView = TextView(
        ContextThemeWrapper(this.context, 2132083209),
        null,
        0
    )
    val supersetView = TextView(
        ContextThemeWrapper(this.context, 2132083210),
        null,
        0
    )

    init {
        orientation = LinearLayout.VERTICAL

        // One LayoutParams instance, match-parent width and wrap-content height, is shared by both
        // children.
        val params = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(nameView, params)
        addView(supersetView, params)
    }
}
