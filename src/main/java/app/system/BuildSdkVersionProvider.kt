package app.system

import android.os.Build

/**
 * Gives the device's SDK level; a seam so that version checks can be tested.
 */
fun interface BuildSdkVersionProvider {
    fun version(): Int

    companion object {
        val DEFAULT: BuildSdkVersionProvider = BuildSdkVersionProvider { Build.VERSION.SDK_INT }
    }
}
