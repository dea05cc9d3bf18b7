/*
 * Converts 8 dp to pixels for the screen of the given context.
 */
package core.utils

import android.content.Context

/**
 * densityDpi divided by the 160 dpi baseline gives the scale, so at 480 dpi the result is 3 × 8 =
 * 24 px.
 */
internal fun getEightDpInPx(context: Context): Float = (context.resources.displayMetrics.densityDpi / 160f) * 8f
