/*
 * Keeps an in-memory snapshot of feature toggles that a scheduled fetch replaces and isEnabled
 * reads. Each fetch parses the features JSON into an untyped map and turns it into Toggle objects,
 * then swaps the whole map in one assignment. isEnabled checks the toggle's flag first, then its
 * constraints, then its strategies. A failed fetch only notifies the subscriber.
 */
package com.gartedor.featuretoggle

import com.gartedor.fitness.common.api.StubServerSetting
import no.finn.unleash.ActivationStrategy
import no.finn.unleash.Constraint
import no.finn.unleash.Operator
import no.finn.unleash.UnleashContext
import no.finn.unleash.UnleashException
import no.finn.unleash.repository.FeatureToggleResponse
import no.finn.unleash.strategy.Strategy
import no.finn.unleash.util.UnleashConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's Unleash client: fetches the toggles from the Unleash client API (at start when the
 * config asks for it, then every fetchTogglesInterval seconds) and evaluates a toggle by its
 * activation strategies. "default" is on; other strategies are looked up among the given ones by
 * name, and an unknown strategy is off. A toggle the server does not know gives the default value.
 */
internal class CustomDefaultUnleash(
    private val unleashConfig: UnleashConfig,
    strategies: Array<Strategy>,
) {
    /**
     * An enabled toggle with an empty strategy list counts as on without building a context.
     */
    private class Toggle(val enabled: Boolean, val strategies: List<ActivationStrategy>)

    /**
     * If two strategies share a name, associateBy keeps the last one.
     */
    private val strategies: Map<String, Strategy> = strategies.associateBy { it.getName() }

    /**
     * Fetches write this on the executor thread while isEnabled reads it elsewhere, so a reader
     * sees either the old map or the new one, never a mix.
     */
    @Volatile
    private var toggles: Map<String, Toggle> = emptyMap()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .apply { StubServerSetting.interceptor?.let { addInterceptor(it) } }
        .build()

    /**
     * Untyped parsing gives objects as Map, arrays as List and every number as Double.
     */
    private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    init {
        val interval = unleashConfig.fetchTogglesInterval
        // For an interval of 10, a synchronous start fetches before the constructor returns and
        // then at 10, 20 and so on; otherwise the first fetch runs on the executor at once.
        if (unleashConfig.isSynchronousFetchOnInitialisation) {
            fetchToggles()
            unleashConfig.scheduledExecutor.setInterval({ fetchToggles() }, interval, interval)
        } else {
            unleashConfig.scheduledExecutor.setInterval({ fetchToggles() }, 0, interval)
        }
    }

    fun isEnabled(featureName: String, defaultValue: Boolean): Boolean {
        val toggle = toggles[featureName] ?: return defaultValue
        if (!toggle.enabled) return false
        if (toggle.strategies.isEmpty()) return true
        val context = unleashConfig.contextProvider.getContext()
        // A strategy applies only if all its constraints match, which an empty constraint list
        // always does.
        return toggle.strategies.any { activation ->
            activation.constraints.all { it.matches(context) } && when (activation.name) {
                "default" -> true
                else -> strategies[activation.name]
                    ?.isEnabled(activation.getParameters().toMutableMap(), context)
                    ?: false
            }
        }
    }

    private fun Constraint.matches(context: UnleashContext): Boolean {
        val value = when (contextName) {
            "userId" -> context.userId.orElse(null)
            "appName" -> context.appName.orElse(null)
            else -> context.properties[contextName]
        }
        // With values ["a"] and an absent userId, IN gives false and NOT_IN gives true.
        return when (operator) {
            Operator.IN -> value != null && value in values
            Operator.NOT_IN -> value == null || value !in values
        }
    }

    private fun fetchToggles() {
        try {
            val request = Request.Builder()
                .url(unleashConfig.unleashAPI.toString().trimEnd('/') + "/client/features")
                .apply {
                    header("UNLEASH-APPNAME", unleashConfig.appName)
                    header("UNLEASH-INSTANCEID", unleashConfig.instanceId)
                    (unleashConfig.customHttpHeaders + unleashConfig.customHttpHeadersProvider.getCustomHeaders())
                        .forEach { (name, value) -> header(name, value) }
                }
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Throwing sends non-2xx replies to the catch below, so the previous toggles
                    // stay.
                    throw IllegalStateException("Toggle fetch failed with HTTP ${response.code}")
                }
                val body = mapAdapter.fromJson(response.body?.string().orEmpty()).orEmpty()
                // Entries that are not JSON objects are dropped, and so are features without a
                // string name.
                val features = (body["features"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                toggles = features.mapNotNull { feature ->
                    val name = feature["name"] as? String ?: return@mapNotNull null
                    // Only a JSON true enables the toggle; a missing or non-boolean value means
                    // off.
                    name to Toggle(feature["enabled"] == true, parseStrategies(feature["strategies"]))
                }.toMap()
                // The status is reported as CHANGED on every successful fetch, even when nothing
                // differs.
                unleashConfig.subscriber.togglesFetched(FeatureToggleResponse(FeatureToggleResponse.Status.CHANGED, response.code))
            }
        } catch (e: Exception) {
            // The toggles of the last successful fetch stay in use.
            unleashConfig.subscriber.onError(UnleashException("Could not fetch toggles", e))
        }
    }

    private fun parseStrategies(value: Any?): List<ActivationStrategy> =
        (value as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapNotNull { strategy ->
            val name = strategy["name"] as? String ?: return@mapNotNull null
            // Values are stringified from the parsed JSON, so a number 50 becomes "50.0".
            // parameters is null when the key is absent.
            val parameters = (strategy["parameters"] as? Map<*, *>)
                ?.entries?.associate { (key, value) -> key.toString() to value.toString() }
            val constraints = (strategy["constraints"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                .mapNotNull { constraint ->
                    val operator = runCatching { Operator.valueOf(constraint["operator"] as String) }.getOrNull()
                        ?: return@mapNotNull null
                    Constraint(
                        constraint["contextName"] as? String ?: return@mapNotNull null,
                        operator,
                        (constraint["values"] as? List<*>).orEmpty().map { it.toString() },
                    )
                }
            ActivationStrategy(name, parameters, constraints)
        }
}
