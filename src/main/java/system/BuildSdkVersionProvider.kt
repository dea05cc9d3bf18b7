package system

import android.os.Build

/** Gives the platform's SDK version. */
fun interface BuildSdkVersionProvider {
    fun version(): Int

    companion object {
        val DEFAULT = BuildSdkVersionProvider { Build.VERSION.SDK_INT }
    }
}
