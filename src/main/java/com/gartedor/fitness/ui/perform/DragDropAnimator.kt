/*
 * This RecyclerView item animator runs no animations. Every appearance, change, disappearance and
 * persistence is reported finished at once, so items jump straight to their final layout.
 */
package com.gartedor.fitness.ui.perform

import androidx.recyclerview.widget.RecyclerView

@Suppress("ReturnImplicit", "UnusedPrivateMember")
class DragDropAnimator : RecyclerView.ItemAnimator() {
    /**
     * Returning false tells RecyclerView that nothing is pending, so runPendingAnimations has
     * nothing to start.
     */
    override fun animateAppearance(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo?, postLayoutInfo: ItemHolderInfo): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo): Boolean {
        // The old and new holders can be the same object; finishing it only once avoids a second
        // dispatch for one holder.
        if (oldHolder != newHolder) {
            dispatchAnimationFinished(oldHolder)
        }
        dispatchAnimationFinished(newHolder)
        return false
    }

    override fun animateDisappearance(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo?): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animatePersistence(viewHolder: RecyclerView.ViewHolder, preLayoutInfo: ItemHolderInfo, postLayoutInfo: ItemHolderInfo): Boolean {
        dispatchAnimationFinished(viewHolder)
        return false
    }

    /**
     * Since nothing is ever running, endAnimation, endAnimations and runPendingAnimations have no
     * work, and isRunning can report false.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {}

    override fun endAnimations() {}

    override fun isRunning(): Boolean { return false }

    override fun runPendingAnimations() {}
}
