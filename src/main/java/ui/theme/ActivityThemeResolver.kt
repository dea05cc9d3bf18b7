/*
 * Reads attributes from an activity's current theme and, if the theme names an override theme,
 * switches the activity to it. applyTheme does its lookups first and then calls
 * applyThemeOverride, and both share one TypedValue.
 */
package ui.theme

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.gartedor.fitness.R

open class ActivityThemeResolver(val activity: Activity) {

    open fun applyTheme() {
        val typedValue = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(R.attr.statusBarColor, typedValue, true)
        if (theme.resolveAttribute(R.attr.mainBackground, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        // The shared TypedValue is overwritten by each lookup, so only the override lookup's
        // result matters here.
        applyThemeOverride(theme, typedValue)
    }

    fun applyThemeOverride(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(R.attr.themeOverride, typedValue, true)) {
            val resId = typedValue.resourceId
            // A resourceId of 0 means the attribute did not resolve to a resource, so setTheme is
            // skipped.
            if (resId != 0) {
                activity.setTheme(resId)
            }
        }
    }
}
