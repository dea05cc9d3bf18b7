/*
 * Adds a click action to a view's accessibility node, with a label picked from the PageAdapter the
 * delegate was built with.
 */
package app.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

internal class ContentDescriptionDelegate(private val pageAdapter: PageAdapter?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
        // Calling super first fills in the default node data before the click action is added on
        // top.
        super.onInitializeAccessibilityNodeInfo(v, info)
        // Only the first page adapter announces a custom click label
        val customClickActionString = when (pageAdapter?.ordinal) {
            // A null adapter or any other ordinal gives a null label, so the click action is added
            // without custom text.
            0 -> v.context.getString(2132017227)
            else -> null
        }
        val customClickAction = AccessibilityActionCompat(ACTION_CLICK, customClickActionString)
        info.addAction(customClickAction)
    }
}
