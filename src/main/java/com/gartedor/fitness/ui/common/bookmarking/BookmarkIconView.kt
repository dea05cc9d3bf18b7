/*
 * A bookmark button view that inflates a layout holding one ImageView and forwards clicks on that
 * icon to a Kotlin callback. Two setters pick a filled or outlined drawable from the bookmark
 * state; only setBookmarked also replaces the icon's accessibility delegate with one built from
 * that state.
 */
package com.gartedor.fitness.ui.common.bookmarking

import accessibility.ActionWrapper
import accessibility.ClickActionDelegate
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.gartedor.fitness.R
import ui.helpers.setOnClickAction

/**
 * Only the two-argument constructor exists, so the view can be created from XML but not from code
 * with a context alone.
 */
class BookmarkIconView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var bookmarkIcon: ImageView

    init {
        // inflate attaches the layout to this frame and returns the frame, so the search runs over
        // the newly added children.
        bookmarkIcon = inflate(context, R.layout.view_bookmark_icon, this).findViewById<ImageView>(R.id.bookmark_icon)!!
    }

    fun setOnClickListener(clickEvent: () -> Unit) {
        // The click goes on the inner icon, and this overload takes a lambda, so it sits beside
        // the inherited View.setOnClickListener rather than replacing it.
        bookmarkIcon.setOnClickAction(block = { ActionWrapper(clickEvent).invoke() })
    }

    fun setBookmarked(itemName: String, isBookmarked: Boolean) {
        val bookmarkIconResource = when (isBookmarked) {
            true ->  R.drawable.ic_bookmark_white_24dp
            else -> R.drawable.ic_bookmark_border_white_24dp
        }
        bookmarkIcon.setImageResource(bookmarkIconResource)
        ViewCompat.setAccessibilityDelegate(bookmarkIcon, ClickActionDelegate(isBookmarked))
    }

    /**
     * Uses the baseline drawables and leaves the accessibility delegate from the last
     * setBookmarked call unchanged.
     */
    fun setBookmarkIcon(itemName: String, isBookmarked: Boolean) {
        val bookmarkIconResource = when (isBookmarked) {
            true ->  R.drawable.ic_baseline_bookmark_24dp
            else -> R.drawable.ic_baseline_bookmark_border_24dp
        }
        bookmarkIcon.setImageResource(bookmarkIconResource)
    }
}
