/*
 * Wraps an Android Context so it can be passed around as a single object.
 */
package core.utils

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
class AppContextHolder(val context: Context)
