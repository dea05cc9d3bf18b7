/*
 * Tracks the platform Fragments of an Activity as RUM views. attach registers this object,
 * including for nested fragments, but only on API 26 and above, and detach undoes that. Each
 * callback ignores the framework's ReportFragment. When an Activity is created for a dialog
 * fragment, the monitor provider is attached to the dialog's window. A resumed fragment that the
 * predicate accepts starts a view. A stopped fragment hands a ViewStopRunnable to a single-thread
 * scheduler, which runs it 200 ms later.
 */
package rum.fragment

import android.app.Activity
import android.app.DialogFragment
import android.app.Fragment
import android.app.FragmentManager
import android.os.Build
import android.os.Bundle
import app.client.InternalLogger
import api.SdkCore
import core.InternalSdkCore
import executors.ExecutorUtils
import feature.RumFeature
import monitor.RumMonitor
import system.BuildSdkVersionProvider
import tracking.ComponentPredicate
import utils.ViewNames
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A [FragmentManager.FragmentLifecycleCallbacks] able to detect when a Fragment becomes visible or hidden.
 */
class RumFragmentLifecycleCallbacks(
    private val argumentsProvider: (Fragment) -> Map<String, Any?>,
    private val componentPredicate: ComponentPredicate<Fragment>,
    private val rumFeature: RumFeature,
    private val rumMonitor: RumMonitor,
    private val buildSdkVersionProvider: BuildSdkVersionProvider
) : FragmentManager.FragmentLifecycleCallbacks(),
    PageAdapter<Activity> {

    /**
     * Set only by attach. Most callbacks check isInitialized first, but onFragmentStopped reads it
     * directly, so it relies on attach having run.
     */
    private lateinit var sdkCore: InternalSdkCore
    /**
     * The executor is created on the first stop only. Its single thread runs the delayed stops one
     * after another, in the order they become due.
     */
    private val delayedExecutor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    override fun attach(page: Activity, sdkCore: SdkCore) {
        // This cast throws if the SdkCore passed in is not an InternalSdkCore.
        this.sdkCore = sdkCore as InternalSdkCore
        if (buildSdkVersionProvider.version() >= Build.VERSION_CODES.O) {
            // Passing true also registers for fragments nested inside other fragments. Below API
            // 26 nothing is registered, so none of these callbacks fire.
            page.fragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun detach(page: Activity) {
        if (buildSdkVersionProvider.version() >= Build.VERSION_CODES.O) {
            // Uses the same version check as attach, so it only unregisters what attach
            // registered.
            page.fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState)
        // ReportFragment is a lifecycle helper, not a screen, so it never becomes a view.
        if (f.javaClass.name == REPORT_FRAGMENT_CLASS_NAME) {
            return
        }

        val ctx = f.context
        // The window is attached only when all three hold: the fragment is a DialogFragment, it
        // has a context, and attach has run. The window may still be null if there is no dialog.
        if (f is DialogFragment && ctx != null && ::sdkCore.isInitialized) {
            val window = f.dialog?.window
            rumFeature.access.getRumMonitorProvider().attachTo(ctx, window, sdkCore)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        if (f.javaClass.name == REPORT_FRAGMENT_CLASS_NAME) {
            return
        }
        // Falls back to the unbound logger so failures are still logged before attach.
        val internalLogger = if (::sdkCore.isInitialized) {
            sdkCore.internalLogger
        } else {
            InternalLogger.Default.UNBOUND
        }
        // A fragment the predicate rejects starts no view, and it gets no logger output.
        if (!componentPredicate.accept(f)) {
            return
        }
        try {
            // A name from the predicate takes priority; when it is null, the name is resolved from
            // the fragment itself.
            val canonicalName = componentPredicate.getViewName(f) ?: ViewNames.resolve(f)
            rumMonitor.startView(f, canonicalName, argumentsProvider(f))
        } catch (e: Exception) {
            internalLogger.log(
                InternalLogger.LogLevel.ERROR,
                listOf(InternalLogger.LogTarget.MAINTAINER, InternalLogger.LogTarget.TELEMETRY),
                { "Failed to start view tracking for fragment" },
                e
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        super.onFragmentStopped(fm, f)
        if (f.javaClass.name == REPORT_FRAGMENT_CLASS_NAME) {
            return
        }
        // Stopping is delayed by 200 ms and done through scheduleSafe, which is given the SDK's
        // internal logger.
        ExecutorUtils.scheduleSafe(delayedExecutor, "Delayed view stop", DELAYED_STOP_MS, TimeUnit.MILLISECONDS, sdkCore.internalLogger, ViewStopRunnable(this, f))
    }

    /**
     * Ends the view keyed by the fragment instance, the same object that startView received.
     */
    internal fun stopView(fragment: Fragment) {
        rumMonitor.stopView(fragment)
    }

    private companion object {
        private const val REPORT_FRAGMENT_CLASS_NAME = "androidx.lifecycle.ReportFragment"
        /**
         * Delay, in milliseconds, between a fragment stopping and its view stop running.
         */
        private const val DELAYED_STOP_MS = 200L
    }
}
