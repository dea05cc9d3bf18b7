/*
 * Shows one clickable icon per social link. The icon is picked by matching words in the link, and
 * the list is rebuilt completely whenever socialLink is assigned. A click on an icon hands that
 * icon's link to listener, read at click time, so listener can be set before or after the links.
 * The spacing between icons comes from a styled attribute read once at construction.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ImageComparisonBinding
import app.di.ResourceIds

class SocialFollowView (context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val linkSpacing : Int
    var listener: OnLinkClickListener? = null
    init {
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, ResourceIds.resourceIdGroupE, 0, 0)
        // Attribute index 0, defaulting to 0. It becomes the right margin of every icon, including
        // the last.
        linkSpacing = styledAttributes.getDimensionPixelOffset(0, 0)
        styledAttributes.recycle()
    }

    var socialLink: List<String>? = null
        set(value) {
            field = value
            // Reassigning replaces the old icons. Assigning null leaves the view empty.
            removeAllViews()

            value?.forEach { link ->
                val image: Int = when {
                    link.contains("facebook", ignoreCase = true) -> {
                        2131231157
                    }
                    link.contains("instagram", ignoreCase = true) -> {
                        2131231190
                    }
                    else -> {
                        2131231171
                    }
                }

                val imageView =
                    ImageComparisonBinding.inflate(LayoutInflater.from(context), this, false).root
                imageView.setImageResource(image)
                imageView.setOnClickListener { listener?.onLinkClick(link) }
                val layoutParams: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.rightMargin = linkSpacing
                addView(imageView, layoutParams)
            }
        }

    interface OnLinkClickListener {
        fun onLinkClick(url: String)
    }
}
