/*
 * Static pass-through that adds one visible line's left, top, right and bottom bounds to a
 * CursorAnchorInfo builder.
 */
package app.media;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float x, float y, float x2, float y2) {
        builder.addVisibleLineBounds(x, y, x2, y2);
    }
}
