/*
 * Builds an item's spoken description from its name plus a label chosen by its WorkoutType
 * ordinal, and can make screen readers visit it before another view.
 */
package app.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.plan4.WorkoutType

internal class ItemDescriptionDelegate(
    private val contentType: WorkoutType,
    private val itemName: String,
    private val traversalBefore: View?
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(v, info)

        // Append content type label to item name for accessibility
        val typeText = when (contentType.ordinal) {
            0 -> v.context.getString(2132017223)
            1 -> v.context.getString(2132018571)
            // Ordinal 2 and any ordinal above 5 take the empty label, so the description becomes
            // the name followed by a trailing space.
            3, 4, 5 -> v.context.getString(2132018880)
            else -> ""
        }
        // This is set on the view itself each time node info is initialized, replacing any earlier
        // description.
        v.contentDescription = "$itemName $typeText"

        // Have screen readers visit this item before the given view
        traversalBefore?.let { info.unwrap().setTraversalBefore(it) }
    }
}
