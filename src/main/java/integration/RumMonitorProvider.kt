package integration

import android.content.Context
import android.view.Window
import core.InternalSdkCore

/** Attaches monitors to dialog windows. */
interface RumMonitorProvider {
    fun attachTo(context: Context, window: Window?, sdkCore: InternalSdkCore)
}
