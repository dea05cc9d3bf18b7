package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder

class StatusBarSpacerView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    companion object {
        /** The known top inset (status bar height), null until the window insets arrive. */
        val defaultValue: Int? get() = SharedIntHolder.value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The value is ignored; requestLayout makes onMeasure read SharedIntHolder again.
        val applyWindowsInsets: (Int) -> Unit = {
            requestLayout()
        }

        // Use the known height right away, otherwise wait for the window insets
        val insetsTop = SharedIntHolder.value
        if (insetsTop != null) {
            applyWindowsInsets(insetsTop)
        } else {
            setOnApplyWindowInsetsListener(InsetsListenerAdapter(applyWindowsInsets))
        }
    }

    /**
     * When a top inset is known, the height is forced to exactly that many pixels; otherwise the
     * parent's spec stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val insetsTop = SharedIntHolder.value
        super.onMeasure(
            widthMeasureSpec,
            if (insetsTop != null) {
                View.MeasureSpec.makeMeasureSpec(insetsTop, View.MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

}
