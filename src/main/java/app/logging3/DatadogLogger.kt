package app.logging3

import M6.h_2

import O6.k_2
import O6.l_2
import O6.r_2

import P5.d_2

import W5.e_2

import Z5.t_2
import Z5.z_2

import Z6.g_2

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.datadog.android.rum.DdRumContentProvider
import com.gartedor.fitness.common.api.AppConfiguration

import d7.u_2
import d7.y_2

import kotlin.text.s_2

import u6.j_2

/**
 * The core and RUM are set up in init, before any logger.value read. LoggerProvider casts the
 * default core to e_2, and that cast fails unless a core is already registered.
 */
class DatadogLogger(context: Context) : Logger2 {
    val logger: Lazy<C6.a_2> = lazy(LoggerProvider())

    init {
        // Only ordinals 0 and 1 are mapped; a new environment throws here until it gets a branch.
        val environment = when (AppConfiguration.environment.ordinal) {
            0 -> "staging"
            1 -> "production"
            else -> throw NoWhenBranchMatchedException()
        }

        val coreConfig = e_2.c_2.a(e_2.h, null, null, d_2.EU1, 7934)
        val configuration = e_2(
            coreConfig,
            "YOUR_DATADOG_CLIENT_TOKEN",
            environment,
            "production",
            "training.app.android",
            true,
            emptyMap()
        )

        // Creates and registers the default SDK core unless one already exists
        val registry = P5.a_2.a
        // Check and insert run under the registry lock, so only one default core is ever stored; a
        // later DatadogLogger only logs a warning and keeps the first core.
        synchronized(registry) {
            if (registry.b["_dd.sdk_core.default"] != null) {
                Q5.a_2.b_2.a(u6.m_2.a, Q5.a_2.c_2.WARN, Q5.a_2.d_2.USER, P5.b_2.g, null, false, 56)
            } else {
                // On a null id nothing is registered, so the RUM setup below finds no V5.a_2 core
                // and logs an error instead.
                val sdkInstanceId = P5.a_2.b.a("null/" + coreConfig.h.a)
                if (sdkInstanceId == null) {
                    Q5.a_2.b_2.a(u6.m_2.a, Q5.a_2.c_2.ERROR, Q5.a_2.d_2.USER, P5.c_2.g, null, false, 56)
                } else {
                    val sdkCore = t_2(context, sdkInstanceId, "_dd.sdk_core.default")
                    sdkCore.y(configuration)
                    // Grants tracking consent
                    sdkCore.x().j.b()
                    val instances = registry.b
                    if (instances.containsKey("_dd.sdk_core.default")) {
                        Q5.a_2.b_2.a(
                            registry.a,
                            Q5.a_2.c_2.WARN,
                            Q5.a_2.d_2.USER,
                            z_2("_dd.sdk_core.default"),
                            null,
                            false,
                            56
                        )
                    } else {
                        instances["_dd.sdk_core.default"] = sdkCore
                    }
                }
            }
        }

        val defaultRumConfig = O6.n_2.a_2.a(O6.n_2.z, 10.0f, 0.0f, null, null, null, 2097149)
        val touchTargetExtraAttributesProviders = arrayOf<y_2>()
        val interactionPredicate = g_2()
        var rumConfig = O6.n_2.a_2.a(
            O6.n_2.a_2.a(
                defaultRumConfig,
                0.0f,
                0.0f,
                El.p_2.N(touchTargetExtraAttributesProviders),
                interactionPredicate,
                null,
                2097055
            ),
            0.0f,
            0.0f,
            null,
            null,
            u_2(0),
            2097023
        )
        // When u holds a Number under this key, its float value replaces the rate passed as third
        // argument. A missing or non-numeric entry leaves rumConfig as built.
        val telemetrySampleRate = (rumConfig.u["_dd.telemetry.configuration_sample_rate"] as? Number)?.toFloat()
        if (telemetrySampleRate != null) {
            rumConfig = O6.n_2.a_2.a(rumConfig, 0.0f, telemetrySampleRate, null, null, null, 2097143)
        }
        val rumConfiguration = M6.g_2("YOUR_RUM_APPLICATION_ID", rumConfig)

        val defaultSdkCore = P5.a_2.a(null)
        // Each guard logs and skips RUM setup: core not a V5.a_2, the application id check, or
        // "rum" already registered.
        if (defaultSdkCore !is V5.a_2) {
            val internalLogger = (defaultSdkCore as? S5.e_2)?.j() ?: Q5.a_2.a_3.b
            Q5.a_2.b_2.a(internalLogger, Q5.a_2.c_2.ERROR, Q5.a_2.d_2.USER, M6.c_2.g, null, false, 56)
        } else if (s_2.E("YOUR_RUM_APPLICATION_ID")) {
            Q5.a_2.b_2.a(defaultSdkCore.j(), Q5.a_2.c_2.ERROR, Q5.a_2.d_2.USER, M6.d_2.g, null, false, 56)
        } else {
            if (defaultSdkCore.h("rum") != null) {
                Q5.a_2.b_2.a(defaultSdkCore.j(), Q5.a_2.c_2.WARN, Q5.a_2.d_2.USER, M6.e_2.g, null, false, 56)
            } else {
                val sdkCoreImpl = defaultSdkCore as S5.e_2
                val rumFeature = O6.n_2(sdkCoreImpl, "YOUR_RUM_APPLICATION_ID", rumConfig)
                defaultSdkCore.q(rumFeature)

                val telemetry = V6.d_2(defaultSdkCore.j())
                val sampleRate = rumFeature.f
                val writer = rumFeature.d
                // Bound to the main looper, so work the monitor posts through it runs on the main
                // thread.
                val handler = Handler(Looper.getMainLooper())
                val firstPartyHostResolver = x6.a_2(rumFeature.g)
                val tracingHostResolver = x6.a_2(rumFeature.h)
                val hostHeaderTypeResolver = e7.e_2(defaultSdkCore, firstPartyHostResolver, tracingHostResolver, telemetry)
                val coreProvider = defaultSdkCore.k()
                val cpuVitals = rumFeature.n
                val memoryVitals = rumFeature.o
                val frameRateVitals = rumFeature.p
                val backgroundTrackingEnabled = rumFeature.i
                val trackFrustrations = rumFeature.j
                val sessionListener = rumFeature.q
                // This executor runs both the monitor and the ANR report below.
                val executorService = defaultSdkCore.t("rum-pipeline")
                val rumMonitor = W6.c_2(
                    "YOUR_RUM_APPLICATION_ID",
                    defaultSdkCore,
                    sampleRate,
                    backgroundTrackingEnabled,
                    trackFrustrations,
                    writer,
                    handler,
                    hostHeaderTypeResolver,
                    telemetry,
                    coreProvider,
                    cpuVitals,
                    memoryVitals,
                    frameRateVitals,
                    sessionListener,
                    executorService
                )

                // Reports the last ANR exit of the process, if any
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val activityManager =
                        rumFeature.u.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val anrExitInfo: ApplicationExitInfo? = try {
                        // Only the first ANR entry is reported. A RuntimeException from the query
                        // is logged and treated as no ANR.
                        k_2.a(activityManager).firstOrNull { it.reason == ApplicationExitInfo.REASON_ANR }
                    } catch (e: RuntimeException) {
                        Q5.a_2.b_2.a(sdkCoreImpl.j(), Q5.a_2.c_2.ERROR, Q5.a_2.d_2.MAINTAINER, r_2.g, e, false, 48)
                        null
                    }
                    if (anrExitInfo != null) {
                        // Sent on the "rum-pipeline" executor, off the constructing thread.
                        u6.g_2.c(executorService, "Send fatal ANR", sdkCoreImpl.j(), l_2(rumFeature, anrExitInfo))
                    }
                }

                val monitors = M6.a_2.a
                // One monitor per core. If one is already stored, this rumMonitor is not kept,
                // though it still gets the start call below.
                synchronized(monitors) {
                    if (monitors.containsKey(defaultSdkCore)) {
                        Q5.a_2.b_2.a(sdkCoreImpl.j(), Q5.a_2.c_2.WARN, Q5.a_2.d_2.USER, M6.b_2.g, null, false, 56)
                    } else {
                        monitors[defaultSdkCore] = rumMonitor
                    }
                }

                // Any importance other than IMPORTANCE_FOREGROUND counts as background.
                val isAppInForeground =
                    DdRumContentProvider.a == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                rumMonitor.i(S6.l_2.s_2(isAppInForeground))
            }
        }
    }

    override fun setUserId(garteDorId: String) {
        val log = logger.value
        if (garteDorId == null) {
            log.b["usr.id"] = j_2.a
        } else {
            log.b["usr.id"] = garteDorId
        }
    }

    override fun logInfo(event: String, attributes: Map<String, Any?>) {
        C6.a_2.a(logger.value, Log.INFO, event, null, attributes)
    }

    /**
     * The same exception goes both to the logger and to the default core's RUM monitor.
     */
    override fun logException(event: String, cause: Throwable?, attributes: Map<String, Any?>) {
        val log = logger.value
        C6.a_2.a(log, Log.ERROR, event, cause, attributes)
        M6.a_2.a(P5.a_2.a(null)).l(event, h_2.LOGGER, cause, attributes)
    }

    override fun logErrorMessage(event: String, error: String, attributes: Map<String, Any?>) {
        val log = logger.value
        // Event "Checkout" with error "timeout" gives "Checkout: timeout"; RUM gets the same text.
        val format = "$event: $error"
        C6.a_2.a(log, Log.ERROR, format, null, attributes)
        M6.a_2.a(P5.a_2.a(null)).l("$event: $error", h_2.LOGGER, null, attributes)
    }
}
