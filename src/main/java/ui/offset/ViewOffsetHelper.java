package ui.offset;

import android.view.View;

public final class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view so that it sits targetOffset px below its laid-out top, at its laid-out left
    public final void applyOffsets() {
        // Example: layoutTop 100, top now 130, targetOffset 20 gives a shift of -10, leaving top
        // at 120. Running it again shifts by 0.
        view.offsetTopAndBottom(targetOffset - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
    }

    /**
     * Set the top and bottom offset for this {@link ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public final boolean setTargetOffset(int offset) {
        // An unchanged offset is not re-applied here. onLayoutChild re-applies it after each
        // layout.
        if (targetOffset != offset) {
            targetOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
