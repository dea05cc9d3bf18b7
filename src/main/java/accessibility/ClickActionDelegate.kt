package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * The selection flag is fixed at construction, so a new delegate is needed when the selection
 * changes.
 */
class ClickActionDelegate(private val selected: Boolean): AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Labels the click action with the selection state, so accessibility services announce
        // selected or not selected.
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                host.context.getString(if(selected) app.fork.R.string.app_result_selected else app.fork.R.string.app_result_not_selected)
            )
        )
    }
}
