/*
 * Checks, each time the observed lifecycle reaches ON_START, whether the build is enabled, and if
 * not passes the most recently started activity to ApiClient.handleBuildDisabled. The check runs
 * on the Default dispatcher, and the handler call is launched on Main. Activity callbacks keep the
 * weak activity reference current, so this instance must be registered for them as well as added
 * as a lifecycle observer.
 */
package com.gartedor.fitness.common.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import client.ApiClient
import com.gartedor.featuretoggle.FeatureToggleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class RemoteConfigHandler(
    context: Context, val featureToggleRepository: FeatureToggleRepository
) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private val apiClient by lazy { ApiClient() }
    /**
     * Weak, so a stopped or destroyed activity is not kept alive by this handler; stays null until
     * some activity starts.
     */
    private var activityRef: WeakReference<Activity>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        GlobalScope.launch(Dispatchers.Default) {
            if (!featureToggleRepository.isBuildEnabled()) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The reference is read when this Main coroutine runs, so the argument is null
                    // if no activity is started then.
                    this@RemoteConfigHandler.apiClient.handleBuildDisabled(activityRef?.get())
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * When activity A opens B, B starts before A stops, so clearing without the identity check
     * would drop B.
     */
    override fun onActivityStopped(activity: Activity) {
        // Clear only if it's the same activity
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
