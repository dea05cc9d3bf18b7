// Stand-in for com.algolia:algoliasearch-client-kotlin (not served): the search client's multiple-queries call,
// sent as the search REST API's POST 1/indexes/*/queries to the application's host over the given OkHttp client.
package com.algolia.search.client

import com.algolia.search.model.multipleindex.IndexQuery
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.response.ResponseSearches
import com.algolia.search.model.search.Query
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ClientSearch(
    private val applicationID: String,
    private val apiKey: String,
    private val httpClient: OkHttpClient = OkHttpClient(),
) {
    suspend fun multipleQueries(queries: List<IndexQuery>): ResponseSearches = withContext(Dispatchers.IO) {
        val body = buildJsonObject {
            putJsonArray("requests") {
                queries.forEach { add(buildJsonObject { put("indexName", it.indexName.raw); put("params", it.query.params()) }) }
            }
        }
        // This stub sends one request to the application's -dsn host only. The library's retry
        // strategy would fall back to its other hosts after a network or server error; this stub
        // never retries.
        val request = Request.Builder()
            .url("https://$applicationID-dsn.algolia.net/1/indexes/*/queries")
            .header("X-Algolia-Application-Id", applicationID)
            .header("X-Algolia-API-Key", apiKey)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("Search failed (${response.code}): $text")
            val results = Json.parseToJsonElement(text).jsonObject["results"]?.jsonArray ?: JsonArray(emptyList())
            ResponseSearches(results.map { result ->
                ResponseSearch(result.jsonObject["hits"]?.jsonArray.orEmpty().map { ResponseSearch.Hit(it.jsonObject) })
            })
        }
    }

    /** The query's parameters as the REST API takes them: a URL-encoded query string. */
    private fun Query.params(): String = listOfNotNull(
        query?.let { "query" to it },
        page?.let { "page" to it.toString() },
        hitsPerPage?.let { "hitsPerPage" to it.toString() },
        userToken?.let { "userToken" to it.raw },
        facetFilters?.let { groups -> "facetFilters" to JsonArray(groups.map { g -> JsonArray(g.map(::JsonPrimitive)) }).toString() },
    ).joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
}
