/*
 * Public class with the same fields and behaviour as SearchConfig. It builds its own HTTP client
 * from itself and picks a timeout per call type.
 */
package app.search

import http.HttpClient
import http.Request

import config.ClientConfig
import config.CallType
import config.Compression
import config.Credentials
import config.Host

import transport.createHttpClient

import engine.ProxyConfig

import logging.HttpLogTarget
import logging.LogLevel

import model.ApplicationId

import com.algolia.search.model.APIKey
import com.google.android.gms.internal.measurement.d2_2

class SearchSettings(
    override val applicationId: ApplicationId,
    override val apiKey: APIKey,
    val writeTimeout: Long,
    val readTimeout: Long,
    override val logLevel: LogLevel,
    override val hosts: List<Host>,
    override val headers: Map<String, String>?,
    override val proxyConfig: ProxyConfig?,
    override val onRequest: ((Request<*>) -> Unit)?,
    override val compression: Compression,
    override val logger: HttpLogTarget
) : ClientConfig, Credentials {
    /**
     * Created during construction from this, after the constructor properties it may read are
     * assigned. close shuts down this same instance.
     */
    override val httpClient: HttpClient = createHttpClient(this)
    override fun close(): Unit = httpClient.close()
    /**
     * Ignores options and selects purely by call type: with writeTimeout 30000, a write call
     * returns 30000.
     */
    override fun timeoutFor(options: d2_2?, callType: CallType): Long {
        return when (callType) {
            CallType.write -> writeTimeout
            CallType.read -> readTimeout
        }
    }
}
