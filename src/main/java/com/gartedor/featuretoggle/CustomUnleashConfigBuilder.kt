/*
 * Collects Unleash client settings through chainable setters, each storing one value and returning
 * the same builder, then turns them into an UnleashConfig in build(). Every field starts with a
 * default, so a caller only sets what differs. build() also supplies a backup file path, a
 * scheduled executor and a subscriber when none were given. The customUnleashConfig function
 * creates a builder and runs a configuration block on it, but leaves the build() call to the
 * caller. An API URI must be set before build() is called.
 */
package com.gartedor.featuretoggle

import no.finn.unleash.CustomHttpHeadersProvider
import no.finn.unleash.UnleashContext
import no.finn.unleash.UnleashContextProvider
import no.finn.unleash.event.NoOpSubscriber
import no.finn.unleash.event.UnleashSubscriber
import no.finn.unleash.util.UnleashConfig
import no.finn.unleash.util.UnleashScheduledExecutor
import no.finn.unleash.util.UnleashScheduledExecutorImpl
import java.io.File
import java.net.URI
import java.util.UUID

class CustomUnleashConfigBuilder {
    private val customHttpHeaders: MutableMap<String, String> = mutableMapOf()
    private var unleashAPI: URI? = null
    /**
     * The default provider returns an empty map, so the only extra headers come from the fixed
     * entries in customHttpHeaders, which are passed to the config alongside this provider.
     */
    private var customHttpHeadersProvider: CustomHttpHeadersProvider =
        object : CustomHttpHeadersProvider {
            override fun getCustomHeaders(): Map<String, String> {
                return mutableMapOf()
            }
        }
    private var appName: String? = "app.training.android"
    private var environment: String = "default"
    /**
     * Evaluated once when the builder is constructed. The random UUID suffix gives every builder a
     * different id unless instanceId() overrides it.
     */
    private var instanceId: String = "app.training.android" + "_" + UUID.randomUUID().toString()
    /**
     * Fixed at construction time. It has no setter, unlike the other fields.
     */
    private val sdkVersion: String = getDefaultSdkVersion()
    private var backupFile: String? = null
    /**
     * Both intervals are in seconds: the defaults are 300 for fetching toggles and 60 for sending
     * metrics.
     */
    private var fetchTogglesInterval: Long = FIVE_MINUTES
    private var sendMetricsInterval: Long = SIXTY_SECONDS
    private var disableMetrics: Boolean = true
    private var contextProvider: UnleashContextProvider = object : UnleashContextProvider {
        override fun getContext(): UnleashContext {
            return UnleashContext.builder().build()
        }
    }
    private var isProxyAuthenticationByJvmProperties: Boolean = false
    private var synchronousFetchOnInitialisation: Boolean = false
    private var scheduledExecutor: UnleashScheduledExecutor? = null
    private var unleashSubscriber: UnleashSubscriber? = null

    companion object {
        private const val SIXTY_SECONDS: Long = 60
        private const val FIVE_MINUTES: Long = 300
    }

    /**
     * An explicit backupFile wins. Otherwise, with the default appName, the result is the system
     * temp directory, the platform separator, then "unleash-app.training.android-repo.json".
     * appName is read here at build time, so calling appName() in any order still changes the
     * default file name.
     */
    private fun getBackupFile(): String {
        val defaultBackupFile =
            "unleash-" + this.appName + "-repo.json"
        return this.backupFile ?: ("${System.getProperty("java.io.tmpdir")}${File.separatorChar}${defaultBackupFile}")
    }

    /**
     * If the package is missing or its manifest has no implementation version, the result is
     * "unleash-client-java:development".
     */
    private fun getDefaultSdkVersion(): String {
        val implementationVersion =
            CustomUnleashConfigBuilder::class.java.getPackage()?.implementationVersion
        return "unleash-client-java" + ":" + (implementationVersion
            ?: "development")
    }

    fun appName(appName: String): CustomUnleashConfigBuilder {
        this.appName = appName
        return this
    }

    fun backupFile(backupFile: String): CustomUnleashConfigBuilder {
        this.backupFile = backupFile
        return this
    }

    /**
     * Throws NullPointerException if neither unleashAPI overload was called. The executor falls
     * back to the shared instance from getInstance(), and the subscriber falls back to a new
     * NoOpSubscriber on each call.
     */
    fun build(): UnleashConfig {
        return UnleashConfig(
            unleashAPI!!,
            customHttpHeaders,
            customHttpHeadersProvider,
            appName!!,
            environment,
            instanceId,
            sdkVersion,
            getBackupFile(),
            fetchTogglesInterval,
            sendMetricsInterval,
            disableMetrics,
            contextProvider,
            isProxyAuthenticationByJvmProperties,
            synchronousFetchOnInitialisation,
            (scheduledExecutor ?: UnleashScheduledExecutorImpl.getInstance()),
            (unleashSubscriber ?: NoOpSubscriber()),
        )
    }

    /**
     * Keys are exact strings, so setting the same name again replaces its value. "User-Agent" and
     * "user-agent" are kept as two separate entries.
     */
    fun customHttpHeader(name: String, value: String): CustomUnleashConfigBuilder {
        customHttpHeaders[name] = value
        return this
    }

    fun customHttpHeadersProvider(provider: CustomHttpHeadersProvider): CustomUnleashConfigBuilder {
        customHttpHeadersProvider = provider
        return this
    }

    fun disableMetrics(): CustomUnleashConfigBuilder {
        this.disableMetrics = true
        return this
    }
    fun enableProxyAuthenticationByJvmProperties(): CustomUnleashConfigBuilder {
        this.isProxyAuthenticationByJvmProperties = true
        return this
    }

    fun environment(environment: String): CustomUnleashConfigBuilder {
        this.environment = environment
        return this
    }

    fun fetchTogglesInterval(fetchTogglesInterval: Long): CustomUnleashConfigBuilder {
        this.fetchTogglesInterval = fetchTogglesInterval
        return this
    }

    fun instanceId(instanceId: String): CustomUnleashConfigBuilder {
        this.instanceId = instanceId
        return this
    }

    fun scheduledExecutor(scheduledExecutor: UnleashScheduledExecutor): CustomUnleashConfigBuilder {
        this.scheduledExecutor = scheduledExecutor
        return this
    }

    fun sendMetricsInterval(sendMetricsInterval: Long): CustomUnleashConfigBuilder {
        this.sendMetricsInterval = sendMetricsInterval
        return this
    }

    fun subscriber(unleashSubscriber: UnleashSubscriber): CustomUnleashConfigBuilder {
        this.unleashSubscriber = unleashSubscriber
        return this
    }

    fun synchronousFetchOnInitialisation(enable: Boolean): CustomUnleashConfigBuilder {
        this.synchronousFetchOnInitialisation = enable
        return this
    }

    fun unleashAPI(unleashAPI: URI): CustomUnleashConfigBuilder {
        this.unleashAPI = unleashAPI
        return this
    }

    fun unleashContextProvider(contextProvider: UnleashContextProvider): CustomUnleashConfigBuilder {
        this.contextProvider = contextProvider
        return this
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed string, and it does so here when
     * this setter is called, not later in build().
     */
    fun unleashAPI(unleashAPI: String): CustomUnleashConfigBuilder {
        this.unleashAPI = URI.create(unleashAPI)
        return this
    }
}

/**
 * Returns the configured builder rather than a config, so the caller chains build() onto the
 * result.
 */
fun customUnleashConfig(func: CustomUnleashConfigBuilder.() -> Unit): CustomUnleashConfigBuilder {
    val builder = CustomUnleashConfigBuilder()
    builder.func()
    return builder
}
