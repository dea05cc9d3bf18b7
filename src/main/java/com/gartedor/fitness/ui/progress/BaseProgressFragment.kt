package com.gartedor.fitness.ui.progress

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Returns the adapter position of the view this SnapHelper would snap to,
 * or [RecyclerView.NO_POSITION] when there is no layout manager or no snap view.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    // Either missing piece gives NO_POSITION instead of throwing, so callers must check for it
    // before indexing.
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
