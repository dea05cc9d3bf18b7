/*
 * CoordinatorLayout behavior that keeps a vertical pixel offset on its child across layouts. Each
 * onLayoutChild pass lays the child out normally and records where it landed. It then shifts the
 * child by the stored offset through a ViewOffsetHelper created on the first pass. A nonzero
 * pendingOffset is applied once and then cleared.
 */
package ui.offset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper viewOffsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            int layoutDirection) {
        // First let lay the child out
        layoutChild(coordinatorLayout, child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid-out position, then re-apply the current offset on top of it
        View helperView = viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = helperView.getTop();
        viewOffsetHelper.layoutLeft = helperView.getLeft();
        // Without this step, each layout would put the child back at its laid-out top and the
        // offset would be lost.
        viewOffsetHelper.applyOffsets();

        if (pendingOffset != 0) {
            viewOffsetHelper.setTargetOffset(pendingOffset);
            pendingOffset = 0;
        }

        // Returning true tells CoordinatorLayout that the child is already laid out, so it does
        // not lay it out again.
        return true;
    }

    public void layoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
            int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    public int getOffset() {
        return getCurrentOffset();
    }

    public final int getCurrentOffset() {
        // Reports 0 until the first layout creates the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.targetOffset : 0;
    }

}
