/*
 * Gives the rest-timer service a Hilt service component and injects the service into it when it is
 * created. componentManager creates one ServiceComponentManager under a lock, generatedComponent
 * asks it for the component, and inject casts that component to ServiceInjector.
 */
package resttimer

import android.app.Service
import app.services.ServiceInjector
import com.gartedor.train.services.RestTimerForegroundService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of RestTimerForegroundService: builds the service component from the application's
 * component and injects the service once, before its own onCreate runs.
 */
abstract class RestTimerServiceBase : Service(), GeneratedComponentManagerHolder {
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Lets inject run its body only once, even if it is called again after onCreate.
     */
    private var injected = false

    override fun onCreate() {
        // Injection runs before Service.onCreate, so fields are set by the time a subclass's call
        // to super.onCreate returns.
        inject()
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The check is repeated inside the lock so that two threads cannot both create a
                // manager.
                if (componentManager == null) componentManager = ServiceComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjector).injectRestTimerForegroundService(this as RestTimerForegroundService)
        }
    }
}
