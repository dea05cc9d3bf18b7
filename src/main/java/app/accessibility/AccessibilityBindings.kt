/*
 * Attaches accessibility delegates to views: a button gets one chosen by matching its screen name
 * to a PageAdapter entry, and a text view gets one that builds its description and traversal
 * order.
 */
package app.accessibility

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.plan4.WorkoutType

internal fun ImageButton.setScreenNameDelegate(screenName: String?) {
    // A null name installs nothing, while an unmatched name still installs a delegate with a null
    // PageAdapter.
    screenName?.let { name ->
        val pageAdapter = PageAdapter.values().firstOrNull { pageAdapter -> pageAdapter.screenName == name }

        val contentDescriptionDelegate = ContentDescriptionDelegate(pageAdapter)
        ViewCompat.setAccessibilityDelegate(this, contentDescriptionDelegate)
    }
}

internal fun TextView.setItemDelegate(itemName: String, contentType: WorkoutType, traversalBefore: View?) {
    val contentDescriptionDelegate = ItemDescriptionDelegate(contentType, itemName, traversalBefore)
    ViewCompat.setAccessibilityDelegate(this, contentDescriptionDelegate)
}
